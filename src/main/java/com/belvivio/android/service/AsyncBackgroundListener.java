/*
 * Pairs the single background listener with a ReentrantLock that AbstractTask holds while calling
 * it, so callbacks from tasks running at the same time happen one at a time.
 */
package com.belvivio.android.service;

import com.belvivio.android.listener.PMBackgroundListener;

import java.util.concurrent.locks.ReentrantLock;

class AsyncBackgroundListener {

    private PMBackgroundListener listener;
    private ReentrantLock lock = new ReentrantLock();

    public AsyncBackgroundListener(PMBackgroundListener listener) {
        this.listener = listener;
    }

    public PMBackgroundListener getListener() {
        return listener;
    }

    public void setListener(PMBackgroundListener listener) {
        this.listener = listener;
    }

    public ReentrantLock getLock() {
        return lock;
    }
}
