/*
 * Presenter lifecycle: attach a view, detach it, and report whether a view is attached.
 */
package com.brivabex.revolutpay.ui_kit.arch.mvp

interface Presenter <in T: MvpView>{
    fun attachView(view: T)
    fun detachView()
    fun isAttached() : Boolean
}
