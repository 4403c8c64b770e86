// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging; it needs
// Google Play services on a device): a Service that is handed push messages. A message comes as the extras
// of the Intent that starts the service (read as a RemoteMessage) and goes to onMessageReceived, on the
// thread that starts it; the service then stops itself when it has no other work.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            // In this stub the call runs on the main thread, where onStartCommand runs; the real
            // service calls onMessageReceived on a background thread.
            onMessageReceived(new RemoteMessage(extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
