package com.brivabex.cardpayments.ui.inputtext

import android.view.MotionEvent
import android.view.View

/*
     Allows to indicate touch on view when user down and up the finger on the view
     by setting the views we want to be affected by setting the alpha channel
 */
internal class ViewHighlightTouchListener(private val viewsToHighlight: Array<View>, private val duration: Long = 200) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Down dims views to 0.3 at once and stops any running fade. Up or cancel fades them back
        // to 1 over duration ms, 200 by default.
        if (event.action == MotionEvent.ACTION_DOWN) {
            viewsToHighlight.forEach { otherView ->
                otherView.animate().cancel()
                otherView.alpha = 0.3f
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            viewsToHighlight.forEach { otherView ->
                otherView.animate().alpha(1f).setDuration(duration)
            }
        }
        // Returns false, so the view still handles the touch itself, including clicks.
        return false
    }

    companion object {
        fun attachHighlight(view: View) {
            // Replaces any touch listener already set on the view.
            view.setOnTouchListener(ViewHighlightTouchListener(arrayOf(view)))
        }
    }
}
