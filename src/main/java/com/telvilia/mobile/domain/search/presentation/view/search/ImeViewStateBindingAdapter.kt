/*
 * Drives the soft keyboard for an EditText from an ImeViewState: showing requests focus and then
 * opens the keyboard after a delay, hiding closes it through the window token, and both do nothing
 * when no Activity can be found from the view's context.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import android.app.Activity
import android.widget.EditText

import com.telvilia.mobile.domain.search.presentation.viewstate.ImeViewState
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil

fun EditText.applyImeState(imeViewState: ImeViewState) {
    return when (imeViewState) {
        is ImeViewState.ShowIme -> showIme()
        is ImeViewState.HideIme -> hideIme()
    }
}

private fun EditText.hideIme() {
    val activity = ActivityUtil.findActivity(this.context) ?: return
    SoftKeyboardManager.hideSoftInput(activity, windowToken)
}

private fun EditText.showIme() {
    val activity = ActivityUtil.findActivity(this.context) ?: return

    requestFocus()
    // The 300 ms post lets the focus request settle before the keyboard is asked to open.
    postDelayed(
        {
            activity.showKeyboard(this)
        },
        300L
    )
}

private fun Activity.showKeyboard(editTextView: EditText) {
    SoftKeyboardManager.showSoftInput(this, editTextView)
}
