package com.telvilia.mobile.foundation.util.keyboard

import android.app.Activity

/**
 * Soft keyboard helpers for screens. A null activity is ignored.
 */
object SoftKeyboardUtil {

    /**
     * Calls the listener with true when the keyboard shows and false when it hides.
     */
    @JvmStatic
    fun setKeyboardListener(activity: Activity?, listener: (keyboardVisible: Boolean) -> Unit) {
        if (activity == null) return
        SoftKeyBoardDisplayListener.register(activity, object : SoftKeyBoardDisplayListener.OnSoftKeyBoardChangedListener {
            override fun keyBoardShow(height: Int) {
                listener(true)
            }

            override fun keyBoardHide(height: Int) {
                listener(false)
            }
        })
    }
}
