// Stand-in for Firebase Messaging's FirebaseMessagingService (the SDK is not served by any registry this
// build can reach). It is a plain Service: whoever plays the push sender (a test, the start command) creates
// the app's subclass and calls onNewToken / onMessageReceived on it, as FCM would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
