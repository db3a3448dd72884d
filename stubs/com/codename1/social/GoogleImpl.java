// Stand-in for the framework's Google sign-in: a plain stand-in, nobody is signed in.
package com.codename1.social;

public class GoogleImpl {
    public static void init() {
    }
}
