/*
 * Each instance adds a global-layout observer to the activity's decor view when it is built, and
 * each layout pass compares the visible frame height with the last recorded height. A drop of more
 * than 200 pixels is reported as the keyboard showing, and a rise of more than 200 as hiding. The
 * stored height changes only when one of these callbacks fires.
 */
package com.telvilia.mobile.foundation.util.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View

// Detects the soft keyboard showing or hiding from changes in the window's visible display height.

class SoftKeyBoardDisplayListener{
    private var lastDisplayHeight: Int = 0
    private val decorView: View
    private var changeListener: OnSoftKeyBoardChangedListener? = null

    constructor(activity: Activity) {
        decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener{ checkKeyboardState() }
    }

    interface OnSoftKeyBoardChangedListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    private fun bindListener(listener: OnSoftKeyBoardChangedListener) {
        changeListener = listener
        val r = Rect()
        decorView.getWindowVisibleDisplayFrame(r)
        val displayHeight = r.height()
        // Sets the baseline only if no layout pass has recorded one yet.
        if (lastDisplayHeight == 0) {
            lastDisplayHeight = displayHeight
        }
    }

    private fun checkKeyboardState() {
        val r = Rect()
        decorView.getWindowVisibleDisplayFrame(r)

        val displayHeight = r.height()
        // The first measurement only sets the baseline and fires no callback.
        if (lastDisplayHeight == 0) {
            lastDisplayHeight = displayHeight
            return
        }

        if (lastDisplayHeight == displayHeight) {
            return
        }

        // For example, 1800 to 1100 is a drop of 700, so keyBoardShow(700) is called; a change of
        // 150 keeps the old baseline, so small shifts add up against it.
        if (lastDisplayHeight - displayHeight > distanceThreshold) {
            changeListener?.keyBoardShow(lastDisplayHeight - displayHeight)
            lastDisplayHeight = displayHeight
        } else if (displayHeight - lastDisplayHeight > distanceThreshold) {
            changeListener?.keyBoardHide(displayHeight - lastDisplayHeight)
            lastDisplayHeight = displayHeight
        }
    }

    companion object {
        private const val distanceThreshold: Int = 200

        /**
         * No reference is kept here; the instance stays reachable through the observer lambda.
         */
        fun register(activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangedListener) {
            val softKeyboardDisplayListener = SoftKeyBoardDisplayListener(activity)
            softKeyboardDisplayListener.bindListener(onSoftKeyBoardChangeListener)
        }
    }
}
