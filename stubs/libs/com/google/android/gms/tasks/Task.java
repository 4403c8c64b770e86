// Stand-in for Google Play services' Task (com.google.android.gms.tasks; Play services runs only on a device):
// the result of a piece of work that finishes later. A TaskCompletionSource completes it once, with a result or
// an exception; listeners hear of it on the main thread, also when added after completion. A listener bound
// to an Activity is dropped once that Activity is destroyed.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    Task() {
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * The result of a successful task; throws IllegalStateException before completion and wraps the failure
     * of a failed task in a RuntimeExecutionException.
     */
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(null, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        whenComplete(activity, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    private void whenComplete(Activity activity, Runnable call) {
        Runnable delivery = () -> {
            // This stub checks the Activity only when the call runs, so a stopped but live
            // Activity still hears, while Play services drops such a listener at the Activity's
            // onStop.
            if (activity == null || !activity.isDestroyed()) {
                call.run();
            }
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(delivery);
                return;
            }
        }
        MAIN.post(delivery);
    }

    boolean complete(TResult result, Exception exception) {
        List<Runnable> deliveries;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            deliveries = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable delivery : deliveries) {
            MAIN.post(delivery);
        }
        return true;
    }
}
