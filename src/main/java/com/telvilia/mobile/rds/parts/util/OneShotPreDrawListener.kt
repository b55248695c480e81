/*
 * Runs action on view once at the next pre-draw pass and then unregisters itself.
 */
package com.telvilia.mobile.rds.parts.util

import android.view.View
import android.view.ViewTreeObserver

/**
 * All three properties must be set before the listener is registered, or onPreDraw throws.
 */
class OneShotPreDrawListener : ViewTreeObserver.OnPreDrawListener {
    lateinit var viewTreeObserver: ViewTreeObserver
    lateinit var view: View
    lateinit var action: (View) -> Unit
    override fun onPreDraw(): Boolean {
        action(view)
        // If the stored observer is no longer alive, the listener is removed from the view's
        // current observer instead. It returns true so the frame still draws.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        return true
    }
}
