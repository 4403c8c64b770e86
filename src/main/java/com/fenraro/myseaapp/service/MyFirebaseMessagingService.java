/*
 * Receives Firebase Cloud Messaging pushes and shows a system notification for
 * availability-on-request bookings. onMessageReceived logs each message; a data payload calls an
 * empty scheduling hook, and a notification payload with a body goes on to sendNotification.
 * sendNotification acts only when the click action is AVAILABILITY_ON_REQUEST_ACTION. It then
 * builds an intent to BookingPushDecisionActivity carrying the bookingId data value, flags on the
 * application object that such a push arrived, and posts the notification. Token refreshes go to a
 * registration method whose body is empty.
 */
package com.fenraro.myseaapp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fenraro.myseaapp.MySeaApp;
import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BookingPushDecisionActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Tag shared by every log line in this service.
     */
    private final String TAG = "PORUKA";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // scheduleJob has an empty body, so a data payload produces only the log line.
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            String messageBody = remoteMessage.getNotification().getBody();
            // Only a notification with a non-null body is shown; a push with a title and no body
            // is logged and dropped.
            if (remoteMessage.getNotification().getBody() != null) {
                sendNotification(remoteMessage);
            }

        }
    }

    @Override
    public void onNewToken(String token) {
        // The refreshed token reaches sendRegistrationToServer, whose body is empty, so this
        // service sends it nowhere.
        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
        // Nothing to do yet.
    }

    private void handleNow() {
    }

    private void sendRegistrationToServer(String token) {
        // Nothing to do yet.
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        // Calling equals on the constant means a null click action falls through and nothing is
        // shown.
        if ("AVAILABILITY_ON_REQUEST_ACTION".equals(remoteMessage.getNotification().getClickAction())){
            Intent intent = new Intent(this, BookingPushDecisionActivity.class);
            intent.putExtra("bookingId", remoteMessage.getData().get("bookingId"));
            // CLEAR_TOP: if the decision activity is already in the task, the activities above it
            // are removed and it receives the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes each push reuse the same PendingIntent
            // and replace its bookingId extra; from Android 12, a mutability flag must be stated.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            Bundle bundle = new Bundle();
            bundle.putString("bookingId", remoteMessage.getData().get("bookingId"));

            String channelId = getString(R.string.booking_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_mysea_logo)
                            .setContentTitle(remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setStyle(new NotificationCompat.BigTextStyle())
                            .setAutoCancel(true)
                            .setColor(getColor(R.color.light_blue_availability_on_request_background))
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);
            ((MySeaApp) getApplication()).setPushForAvailabilityRequestArrived(true);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not change its importance, so
                // repeating this on each push keeps the first settings.
                NotificationChannel channel = new NotificationChannel(channelId,
                        getString(R.string.title_activity_booking_confirmation),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // Every push uses notification id 0, so a new availability notification replaces the
            // previous one instead of stacking.
            notificationManager.notify(0, notificationBuilder.build());

        }

    }
}
