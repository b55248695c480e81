/*
 * Runs a callback once, after the next global layout of a view, by adding a listener that removes
 * itself.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.view.View
import android.view.ViewTreeObserver

object ViewUtils {
    private fun View.onViewLayout(function: () -> Unit) {
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removal happens before the callback so it fires only once; the isAlive check
                // avoids the exception a dead observer throws.
                if (this@onViewLayout.viewTreeObserver.isAlive) {
                    this@onViewLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                function()
            }
        })
    }

    fun addLayoutCallback(view: View, runnable: () -> Unit) = view.onViewLayout(runnable)
}
