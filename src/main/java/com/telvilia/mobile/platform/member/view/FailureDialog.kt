/*
 * Builds centered, single-button popups for messages and errors and shows them at once. Both
 * builders share one layout: no close icon, a blue filled confirm button that runs the optional
 * onConfirm and then dismisses the popup, and a dismiss listener that calls onDismiss. The
 * returned fragment is already being shown.
 */
package com.telvilia.mobile.platform.member.view

import android.content.Context
import android.view.Gravity
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

object FailureDialog {
    /**
     * The title and message are shown as given, and the button label comes from
     * member_str_identify.
     */
    fun createMessageDialog(
        context: Context,
        title: String,
        message: String,
        onDismiss: () -> Unit,
        onConfirm: (() -> Unit)? = null,
        theme: Theme? = null,
    ): RdsFixDialogFragment {
        // onConfirm runs before popup.dismiss, and onDismiss is called from the dismiss listener
        // whatever reason is passed to it.
        return RdsPopup.DefaultBuilder(
            title = title,
            closeIconType = CloseIconType.NONE,
            message = message,
            messageGravity = Gravity.CENTER,
            positiveButtonText = context.getString(R.string.member_str_identify),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { _, popup ->
                onConfirm?.invoke()
                popup.dismiss()
            },
            theme = theme,
            dismissListener = { reason, _ ->
                onDismiss.invoke()
            }
        )
            .build()
            .apply { showWithDefaultTag(context) }
    }

    /**
     * Shows no title, and the message is always the member_msg_data_fail string, whatever the
     * Throwable holds.
     */
    fun createErrorDialog(
        context: Context,
        error: Throwable,
        onDismiss: () -> Unit,
        onConfirm: (() -> Unit)? = null,
        theme: Theme? = null,
    ): RdsFixDialogFragment {
        error.message
        return RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = context.getString(R.string.member_msg_data_fail),
            messageGravity = Gravity.CENTER,
            positiveButtonText = context.getString(R.string.member_str_identify),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { _, popup ->
                onConfirm?.invoke()
                popup.dismiss()
            },
            theme = theme,
            dismissListener = { reason, _ ->
                onDismiss.invoke()
            }
        )
            .build()
            .apply { showWithDefaultTag(context) }
    }
}
