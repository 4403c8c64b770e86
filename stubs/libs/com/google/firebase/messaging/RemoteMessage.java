// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging; it needs Google Play
// services on a device): a push message as FirebaseMessagingService hands it over, read from a Bundle: "from"
// is the sender, "notification.title", "notification.body" and "notification.click_action" make the
// notification part (present when any of them is), and every other string entry is the data part.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String FROM = "from";
    private static final String NOTIFICATION_PREFIX = "notification.";

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString(FROM);
        Map<String, String> values = new HashMap<>();
        for (String key : bundle.keySet()) {
            // Only "from" and the notification entries are left out of the data here; the real
            // getData also leaves out reserved keys, such as those starting with "google." or
            // "gcm.".
            if (FROM.equals(key) || key.startsWith(NOTIFICATION_PREFIX)) {
                continue;
            }
            String value = bundle.getString(key);
            if (value != null) {
                values.put(key, value);
            }
        }
        data = Collections.unmodifiableMap(values);
        String title = bundle.getString(NOTIFICATION_PREFIX + "title");
        String body = bundle.getString(NOTIFICATION_PREFIX + "body");
        String clickAction = bundle.getString(NOTIFICATION_PREFIX + "click_action");
        notification = title != null || body != null || clickAction != null
                ? new Notification(title, body, clickAction) : null;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;
        private final String clickAction;

        Notification(String title, String body, String clickAction) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
