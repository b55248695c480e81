/*
 * Shows or hides the soft keyboard through the InputMethodManager of the given context.
 */
package com.telvilia.mobile.rds.parts.util

import android.content.Context
import android.os.IBinder
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboard {

    /**
     * A null context gives null, so both calls below then do nothing.
     */
    private fun getInputMethodManager(context: Context?) = context?.let { it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    fun hideKeyboard(context: Context?, token: IBinder?, flags: Int = 0) {
        getInputMethodManager(context)?.run {
            hideSoftInputFromWindow(token, flags)
        }
    }

    /**
     * Defaults to SHOW_FORCED. resultReceiver, if passed, is handed through to showSoftInput
     * unchanged.
     */
    fun showKeyboard(context: Context?,
                     view: View?,
                     flags: Int = InputMethodManager.SHOW_FORCED,
                     resultReceiver: ResultReceiver? = null) {
        getInputMethodManager(context)?.run {
            showSoftInput(view, flags, resultReceiver)
        }
    }
}
