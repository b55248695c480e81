/*
 * Turns a real-name verification outcome into feedback for the user on checkout. handle branches
 * on the action: Refresh shows nothing, Failure shows a one-button message popup, and Login shows
 * a popup whose confirm button starts the login flow for the given email. Both popups go through
 * showPopup, which dismisses the popup before it runs any follow-up.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.realnameverification

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

class RealNameVerificationActionHandler {
    fun handle(
        context: Context,
        action: RealNameVerificationAction,
        memberManager: MemberManager,
    ) {
        when (action) {
            // A Refresh outcome needs no popup, so it ends here without touching the context or
            // the member manager.
            RealNameVerificationAction.Refresh -> Unit
            is RealNameVerificationAction.Failure -> showFailureDialog(context, action.message)
            is RealNameVerificationAction.Login -> showLoginDialog(context, action, memberManager)
        }
    }

    private fun showFailureDialog(context: Context, message: String?) {
        // Falls back to the default failure text when no message was given
        val resolvedMessage = if (message.isNullOrEmpty()) {
            context.getString(R.string.real_name_verification_fail_message)
        } else {
            message
        }
        // The confirm label comes from the shared common UI resources, not from this module's R.
        val confirmText = context.getString(com.telvilia.mobile.commonui.R.string.confirm)
        showPopup(context, resolvedMessage, confirmText)
    }

    private fun showLoginDialog(
        context: Context,
        action: RealNameVerificationAction.Login,
        memberManager: MemberManager,
    ) {
        // The email fills the placeholder in the login message, so the user sees which account
        // already holds the verification.
        val message = context.getString(R.string.real_name_verification_login_message, action.email)
        val buttonText = context.getString(R.string.real_name_verification_login_button)
        // Login starts only if the user presses the button; the popup has no other path into
        // launchLogin.
        showPopup(context, message, buttonText) {
            launchLogin(action, memberManager, context)
        }
    }

    private fun launchLogin(
        action: RealNameVerificationAction.Login,
        memberManager: MemberManager,
        context: Context
    ) {
        // Builds the login deep link with the email as userId, and the home deep link as both rUrl
        // and cUrl.
        val uri = UriProxy.parse("coupang://login").buildUpon()
            .appendQueryParameter("userId", action.email)
            .appendQueryParameter("rUrl", "coupang://home")
            .appendQueryParameter("cUrl", "coupang://home")
            .build().uri
        // The email is passed twice, once inside the login URI and once on the LoginParam itself.
        val param = LoginParam.Builder()
            .loginUri(uri)
            .email(action.email)
            .build()
        memberManager.login(context, param, null)
    }

    private fun showPopup(
        context: Context,
        message: String,
        buttonText: String,
        onConfirm: (() -> Unit)? = null
    ) {
        // No close icon is requested. The confirm listener dismisses the popup first and then runs
        // onConfirm, so a follow-up such as login starts after the dialog is gone. When onConfirm
        // is null, the button only dismisses.
        RdsFixDialogFragment.show(
            RdsPopup.DefaultBuilder(
                closeIconType = CloseIconType.NONE,
                message = message,
                confirmText = buttonText,
                confirmListener = { _: View, popup: RdsPopupFragment ->
                    popup.dismiss()
                    onConfirm?.invoke()
                }
            ).build(),
            context
        )
    }

}
