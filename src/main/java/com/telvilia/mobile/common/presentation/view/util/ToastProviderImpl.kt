/*
 * Shows a text toast through ToastUtil from any thread: on the main thread it is shown at once,
 * and from other threads it is posted to the main looper.
 */
package com.telvilia.mobile.common.presentation.view.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.foundation.util.view.ToastUtil

class ToastProviderImpl constructor(
    private val context: Context
) : ToastProvider {
    override fun showToast(text: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.showTextToast(context, text)
            return
        }

        // Off the main thread, the toast appears only after showToast has already returned.
        Handler(Looper.getMainLooper()).post {
            showToastDirect(text)
        }
    }

    private fun showToastDirect(text: String) {
        ToastUtil.showTextToast(context, text)
    }
}
