package com.brivabex.revolutpay.polling

/**
 * Operations a poller exposes to start, suspend, resume and end polling.
 */
internal interface Poller {
    fun start()

    fun resume()

    fun pause()

    fun stop()

    fun onDestroy()

    fun onStop()
}
