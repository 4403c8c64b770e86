// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging; it needs Google
// Play services on a device): getToken() answers this install's registration token, made once per process,
// or the one the setting -Dmysea.fcm.token gives. The task fails when Play services count as missing
// (mysea.gms.available), as it would on a device without them.
package com.google.firebase.messaging;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.security.SecureRandom;

public class FirebaseMessaging {

    /** Setting (System property): the registration token to answer. */
    private static final String TOKEN_PROPERTY = "mysea.fcm.token";
    private static final String TOKEN_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-_";

    private static FirebaseMessaging instance;

    private String generatedToken;

    private FirebaseMessaging() {
    }

    /**
     * Unlike the real getInstance, this stub needs no initialized FirebaseApp and never throws for
     * a missing one.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        if (!GooglePlayServicesUtil.isAvailable()) {
            source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
            return source.getTask();
        }
        String configured = System.getProperty(TOKEN_PROPERTY);
        // The token is made locally or read from the setting here; the real class fetches it from
        // Firebase's servers.
        source.setResult(configured != null && !configured.trim().isEmpty() ? configured.trim() : generatedToken());
        return source.getTask();
    }

    private synchronized String generatedToken() {
        if (generatedToken == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder token = new StringBuilder(152);
            for (int i = 0; i < 152; i++) {
                token.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
                if (i == 21) {
                    token.append(':');
                }
            }
            generatedToken = token.toString();
        }
        return generatedToken;
    }
}
