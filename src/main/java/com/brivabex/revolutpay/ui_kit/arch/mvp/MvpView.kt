/*
 * Marker interface with no members for the views a Presenter can attach.
 */
package com.brivabex.revolutpay.ui_kit.arch.mvp

interface MvpView
