// Stand-in for Firebase's FirebaseInstanceId (Firebase is not served by any registry this build can
// reach): one id per process, made on first use.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    /**
     * Unlike the SDK's id, which is stored and survives app restarts, this one is lost with the
     * process.
     */
    private final String id = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getId() {
        return id;
    }
}
