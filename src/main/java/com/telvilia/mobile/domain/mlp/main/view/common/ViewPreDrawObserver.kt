/*
 * Runs a callback once, at the next pre-draw pass of one view. observe stores the callback and
 * registers the listener only on a live tree observer. The listener removes itself, calls the
 * latest callback, and returns true so that drawing goes on.
 */
package com.telvilia.mobile.domain.mlp.main.view.common

import android.view.View
import android.view.ViewTreeObserver
import com.telvilia.mobile.foundation.util.L

/**
 * 목차: 미리그리기 시점 콜백 등록
 */
class ViewPreDrawObserver(private val view: View) {

    /** 콜백 저장 */
    private var callback: ((View) -> Unit)? = null

    /** 미리그리기 훅 */
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            L.b(TAG, "onPreDraw")
            view.viewTreeObserver.removeOnPreDrawListener(this)
            val func = callback
            if (func != null) {
                func(view)
            }
            return true
        }
    }

    /** 콜백 등록 */
    fun observe(callback: (View) -> Unit) {
        this.callback = callback
        val observer = view.viewTreeObserver
        val aliveObserver: ViewTreeObserver? = if (observer == null) null else if (observer.isAlive) observer else null
        if (aliveObserver != null) {
            // Removing before adding stops repeated observe calls from registering the listener
            // twice, and only the latest callback runs.
            aliveObserver.removeOnPreDrawListener(preDrawListener)
            aliveObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    companion object {
        const val TAG = "ViewPreDrawObserver"
    }
}
