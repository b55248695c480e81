package com.telvilia.mobile.auth.utils

import androidx.fragment.app.Fragment
import com.telvilia.mobile.auth.R
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.Popup

/**
 * Shows a non-cancelable error popup; falls back to the generic data failure message when [message] is null.
 */
fun Fragment.showErrorPopup(message: String?, onClick: (() -> Unit)?) {

    val button = DialogButtonInfo.createPrimaryTextButton(
        getString(R.string.invalid_redirect_url_popup_button)
    ) { dialog, _ ->
        dialog.cancel()
        // The dialog is cancelled before onClick runs, and a null onClick just closes it. The
        // popup cannot be dismissed any other way, so this button is the only exit.
        onClick?.invoke()
    }

    TouchHookDispatcher.showDialog(
        Popup.newPopup(requireActivity())
            .setMessage(message ?: getString(R.string.msg_data_fail))
            .setMiddleButton(button)
            .setCancelable(false)
            .create()
    )
}
