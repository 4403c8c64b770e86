package com.brivabex.revolutpay.polling

/**
 * Receives the lifecycle events forwarded by LifecycleProxy
 */
internal interface PollingCallback {
    /**
     * LifecycleProxy calls these on ON_RESUME, ON_PAUSE, ON_DESTROY and ON_STOP.
     */
    fun resume()

    fun pause()

    fun onDestroy()

    fun onStop()
}
