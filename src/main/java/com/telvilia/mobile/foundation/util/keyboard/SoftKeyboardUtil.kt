package com.telvilia.mobile.foundation.util.keyboard

import android.app.Activity

/**
 * Soft keyboard helpers for screens. A null activity is ignored.
 */
object SoftKeyboardUtil {

    fun interface OnSoftKeyBoardHideListener {
        fun onSoftKeyBoardVisible(visible: Boolean)
    }

    /**
     * Calls the listener with true when the keyboard shows and false when it hides.
     */
    @JvmStatic
    fun setSoftKeyboardListener(activity: Activity?, listener: OnSoftKeyBoardHideListener) {
        if (activity == null) return
        SoftKeyBoardDisplayListener.register(activity, object : SoftKeyBoardDisplayListener.OnSoftKeyBoardChangedListener {
            override fun keyBoardShow(height: Int) {
                listener.onSoftKeyBoardVisible(true)
            }

            override fun keyBoardHide(height: Int) {
                listener.onSoftKeyBoardVisible(false)
            }
        })
    }
}
