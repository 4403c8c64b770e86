/*
 * Relays one lifecycle to registered polling callbacks: the constructor subscribes an observer,
 * addCallback and removeCallback manage the set, and each resume, pause, stop or destroy event
 * goes to every callback present then.
 */
package com.brivabex.revolutpay.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/**
 * Listens to the lifecycle events of the activity and notifies callbacks of these events
 */
internal class LifecycleProxy(lifecycle: Lifecycle) {

    private val lifecycleObserver = LifecycleObserver()
    /**
     * Used as a set: each callback maps to itself, so adding one twice keeps a single entry.
     */
    private val callbackMap = WeakHashMap<PollingCallback, PollingCallback>()

    init {
        // If the lifecycle is already past creation, adding the observer replays the earlier
        // events, but the map is still empty here, so no callback gets them.
        lifecycle.addObserver(lifecycleObserver)
    }

    fun addCallback(callback: PollingCallback) {
        callbackMap[callback] = callback
    }

    fun removeCallback(callback: PollingCallback) {
        callbackMap.remove(callback)
    }

    private inner class LifecycleObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    callbackMap.keys.forEach { it.resume() }
                }
                Lifecycle.Event.ON_PAUSE -> {
                    callbackMap.keys.forEach { it.pause() }
                }
                Lifecycle.Event.ON_STOP -> {
                    callbackMap.keys.forEach { it.onStop() }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    callbackMap.keys.forEach { it.onDestroy() }
                }
                else -> Unit
            }
        }
    }
}
