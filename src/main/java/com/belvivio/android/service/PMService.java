/*
 * Runs an Android service that executes payment tasks and stops itself once no listed task is
 * unfinished. Static fields hold the configuration that tasks read through package-level
 * accessors: device id, merchant key, mode, init flag and foreground settings. A client binds,
 * gets the service from the binder and hands it tasks through addTask, which lists and starts each
 * one. removeTask unlists a task and runs the stop check. Every access to the task list takes
 * tasksLock.
 */
package com.belvivio.android.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.locks.ReentrantLock;

public class PMService extends Service {

    private static final String LOG_TAG = "BelviVioSDK";

    public enum ServiceMode {LIVE, TEST}

    // for storage
    static final String KEY_SETTINGS = "PAYMILLSDK";
    static final String KEY_DEVICEID = "PAYMILLDEVICEID";

    // configuration
    private static String deviceId;
    private static String merchantKey;
    private static ServiceMode mode;
    /**
     * Volatile, so a flag written on one thread is seen by tasks reading it on another.
     */
    private static volatile boolean initReady;
    private static boolean configuredForegroundEnabled;
    private static NotificationBuilder configuredForegroundNotificationBuilder;

    // foreground
    private boolean foregroundEnabled;
    private NotificationBuilder foregroundNotificationBuilder;
    private static final int NOTIFICATION_ID = 1893;

    // binder, tasks
    private BelviVioServiceBinder binder = new BelviVioServiceBinder(this);
    /**
     * A synchronized list alone does not make iteration atomic, so shouldStop also holds tasksLock
     * while it scans.
     */
    private Collection<AbstractTask<?>> tasks = Collections.synchronizedList(new ArrayList<AbstractTask<?>>());
    private ReentrantLock tasksLock = new ReentrantLock();

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("test" , "service started");
        // set configuration
        foregroundEnabled = configuredForegroundEnabled;
        foregroundNotificationBuilder = configuredForegroundNotificationBuilder;
        startForegroundIfConfigured();
    }

    private void startForegroundIfConfigured() {
        if (foregroundEnabled) {
            Notification notification = null;
            if (foregroundNotificationBuilder != null) {
                // Any exception from the supplied builder is swallowed and treated like a null
                // notification, so the service falls back to the default instead of failing in
                // onCreate.
                try {
                    notification = foregroundNotificationBuilder.getForegroundNotification();
                } catch (Exception e) {
                    // ignore
                }
            }
            // use default notification if no valid notification.
            if (notification == null) {
                notification = createDefaultNotification();
            }
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private void stopForegroundIfConfigured() {
        if (foregroundEnabled) {
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The task is listed under the lock and started only after the lock is released, so it is
     * already in the list when it runs and removeTask can find it.
     */
    void addTask(AbstractTask<?> task) {
        tasksLock.lock();
        try {
            tasks.add(task);
        } finally {
            tasksLock.unlock();
        }

        // start task execution
        task.execute(PMService.this);
    }

    void removeTask(AbstractTask<?> task) {
        tasksLock.lock();
        try {
            tasks.remove(task);
        } finally {
            tasksLock.unlock();
        }
        // Every removal re-checks whether the service can stop; an empty list stops it.
        shouldStop();
    }

    private void shouldStop() {
        Log.d(LOG_TAG, "Service: stop requested");
        tasksLock.lock();
        try {
            // Returning here while any task is unfinished keeps the service running, and the
            // finally block still releases the lock.
            for (AbstractTask<?> task : tasks) {
                if (!task.isFinished()) {
                    return;
                }
            }
        } finally {
            tasksLock.unlock();
        }
        Log.d(LOG_TAG, "Service: stopng");
        // Foreground is dropped before stopSelf, and only if this instance started it.
        stopForegroundIfConfigured();
        stopSelf();
    }

    // static initialization members
    static String getDeviceId_2() {
        return deviceId;
    }
    static void setDeviceId(String deviceId) {
        PMService.deviceId = deviceId;
    }
    static String getMerchantKey() {
        return merchantKey;
    }
    static void setMerchantKey(String merchantKey) {
        PMService.merchantKey = merchantKey;
    }
    static ServiceMode getMode() {
        return mode;
    }
    static void setMode(ServiceMode mode) {
        PMService.mode = mode;
    }
    static boolean isInitReady() {
        return initReady;
    }
    static void setInitReady(boolean initReady) {
        PMService.initReady = initReady;
    }
    static boolean isConfiguredForegroundEnabled() {
        return configuredForegroundEnabled;
    }
    static void setConfiguredForegroundEnabled(boolean enabled) {
        configuredForegroundEnabled = enabled;
    }
    static NotificationBuilder getConfiguredForegroundNotificationBuilder() {
        return configuredForegroundNotificationBuilder;
    }
    static void setConfiguredForegroundNotificationBuilder(NotificationBuilder notificationBuilder) {
        configuredForegroundNotificationBuilder = notificationBuilder;
    }

    /**
     * Fallback with icon 0 and a fixed title; FLAG_NO_CLEAR keeps the user from dismissing it.
     */
    private static Notification createDefaultNotification() {
        Notification notification = new Notification(0, "BelviVio Transaction Service", System.currentTimeMillis());
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    public interface NotificationBuilder {

        Notification getForegroundNotification();

    }

    /**
     * Returned for every bind, giving bound clients in the same process a direct reference to this
     * service instance.
     */
    static class BelviVioServiceBinder extends Binder {

        private final PMService belviVioService;

        public BelviVioServiceBinder(PMService belviVioService) {
            this.belviVioService = belviVioService;
        }

        public PMService getBelviVioService() {
            return belviVioService;
        }

    }

}
