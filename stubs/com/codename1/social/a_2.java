// Stand-in for the framework's social sign-in connector: a lifecycle listener that does nothing.
package com.codename1.social;

public class a_2 implements com.codename1.impl.android.p {
    private static final a_2 instance = new a_2();

    public static a_2 getInstance() {
        return instance;
    }
}
