package com.brivabex.revolutpay.ui.picker

/**
 * Simple in-process result bus for country picker results.
 */
internal object PickerResultBus {
    
    /**
     * Only one observer is held, so setting a new one replaces the old.
     */
    private var observer: ((PickerContract.OutputData) -> Unit)? = null
    
    /**
     * Sets the observer callback for country selection results.
     */
    fun setObserver(observer: (PickerContract.OutputData) -> Unit) {
        this.observer = observer
    }
    
    /**
     * Clears the observer callback.
     */
    fun clearObserver() {
        this.observer = null
    }
    
    /**
     * Publishes a country selection result to the observer.
     */
    fun publish(result: PickerContract.OutputData) {
        // The callback runs synchronously on the publishing thread. With no observer, the result
        // is dropped.
        observer?.invoke(result)
    }
}
