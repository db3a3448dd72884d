// Stand-in for the push service's instance id: this install's push token, a random id made once.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId b() {
        return instance;
    }

    // the push token
    public String c() {
        return token;
    }
}
