// Stand-in for the framework's Android lifecycle listener.
package com.codename1.impl.android;

public interface p {
}
