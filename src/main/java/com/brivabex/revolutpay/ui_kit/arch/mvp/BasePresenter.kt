/*
 * Holds the attached view only through a WeakReference, so the presenter does not keep it alive.
 * attachView stores the view before calling onAttached, and detachView calls onDetached before
 * clearing it, so the view is still readable inside both hooks.
 */
package com.brivabex.revolutpay.ui_kit.arch.mvp

import java.lang.ref.WeakReference

abstract class BasePresenter<V : MvpView> : Presenter<V> {

    private var attached = false
    private var viewWeakRef = WeakReference<V>(null)

    protected abstract fun onAttached()
    protected abstract fun onDetached()

    override fun attachView(view: V) {
        viewWeakRef = WeakReference(view)
        attached = true
        onAttached()
    }

    override fun detachView() {
        onDetached()
        viewWeakRef.clear()
    }

    protected val view: V?
        get() = viewWeakRef.get()

    /**
     * This follows the live reference, so it turns false after detachView or once the view has
     * been collected.
     */
    override fun isAttached() = view != null
}
