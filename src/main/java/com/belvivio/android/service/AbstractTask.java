/*
 * Base for the service's background jobs. execute starts a new thread that runs runTask, stores
 * any PMError, and then reports the outcome. The single background listener is called
 * synchronously on the worker thread under its lock. Foreground listeners get callbacks posted to
 * the main thread, each built by the subclass's notifyListener from the stored result or error.
 * Afterwards the task marks itself finished and removes itself from the PMService that started it.
 */
package com.belvivio.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Iterator;

abstract class AbstractTask<T> implements Runnable {

    protected PMError error;
    private Context context;
    private Thread thread;
    private Handler uiHanlder;
    private PMService service;
    private volatile boolean finished;

    public AbstractTask(Context context) {
        // The application context is kept rather than the caller's, so a long-running task does
        // not keep an Activity context.
        this.context = context.getApplicationContext();
        this.uiHanlder = new Handler(Looper.getMainLooper());
    }

    final void execute(PMService service) {
        this.service = service;
        this.thread = new Thread(this);
        thread.start();
    }

    @Override
    public final void run() {
        setFinished(false);
        // A task that needs init is skipped when the service is not ready. checkService then
        // stores a NOT_INIT error, so listeners still receive a failure callback.
        if (!needsInit() || checkService()) {
            try {
                runTask();
            } catch (PMError error) {
                this.error = error;
            }
        }

        // The background listener is told first, and a PMError from it replaces any earlier error
        // before the foreground callbacks read it.
        try {
            notifyBKGListener();
        } catch (PMError error) {
            this.error = error;
        }

        notifyFGListeners();

        setFinished(true);
        service.removeTask(this);
    }

    private final void notifyFGListeners() {
        Iterator<Object> it = PMManager.getForegroundListenersIterator();
        while (it.hasNext()) {
            try {
                // Because of erasure the cast to T is unchecked here. The subclass's bridge method
                // casts to its concrete listener type and throws ClassCastException for other
                // kinds of listener, which are then skipped.
                Runnable task = notifyListener((T) it.next());
                if (task != null) {
                    uiHanlder.post(task);
                }
            } catch (ClassCastException ex) {}
        }
    }

    private final void notifyBKGListener() throws PMError {
        AsyncBackgroundListener context = PMManager.getAsyncBackGroundListener();
        if (context != null && context.getListener() != null) {
            try {
                context.getLock().lock();
                // Runs the callback on the worker thread while holding the shared lock, so
                // background callbacks from tasks running at the same time happen one at a time.
                notifyListener((T) context.getListener()).run();
            } catch (ClassCastException ex) {
                throw new PMError(PMError.Type.INTERNAL, "Internal error #3");
            } catch (RuntimeException r) {
                // The task is marked finished and removed before rethrowing, because the rethrow
                // skips the rest of run.
                setFinished(true);
                service.removeTask(this);
                throw r;
            } finally {
                context.getLock().unlock();
            }
        }
    }

    protected abstract boolean needsInit();

    protected final boolean serviceReady() {
        return PMService.isInitReady();
    }

    protected final void setNotInitError() {
        error = new PMError(PMError.Type.NOT_INIT);
    }

    protected final boolean checkService() {
        if (!serviceReady()) {
            setNotInitError();
            return false;
        } else {
            return true;
        }
    }

    protected abstract void runTask() throws PMError;

    protected abstract Runnable notifyListener(T context);

    private final void setFinished(boolean isFinished) {
        finished = isFinished;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final Thread getThread() {
        return thread;
    }

    public Context getContext() {
        return context;
    }

    public PMError getError() {
        return error;
    }

    public void checkStringParameter(String param, String name) throws PMError {
        if (TextUtils.isEmpty(param)) {
            throw new PMError(PMError.Type.WRONG_PARAMS, "Invalid " + name);
        }
    }

    public void checkNotNullParameter(Object param, String name) throws PMError {
        if (param == null) {
            throw new PMError(PMError.Type.WRONG_PARAMS, "Invalid " + name);
        }
    }

}
