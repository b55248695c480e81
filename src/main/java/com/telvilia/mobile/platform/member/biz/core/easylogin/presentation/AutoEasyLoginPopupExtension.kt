/*
 * Shows a one-button information popup about automatic easy login, built with `RdsPopup` and
 * string resources. `onConfirm` runs from the button before the popup dismisses itself. `onShown`
 * runs once `show` has been called.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup

fun showAutoEasyLoginInfoPopup(
    context: Context?,
    manager: FragmentManager?,
    onShown: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
) {
    // With a null context, nothing is shown and neither callback runs.
    context ?: return
    val title = context.getString(R.string.easy_auto_login_info_popup_title)
    val message = context.getString(R.string.easy_auto_login_info_popup_message)
    val positiveButtonText = context.getString(R.string.member_easy_login_ok)
    // No close icon is drawn, which leaves the positive button as the popup's only visible
    // control.
    RdsPopup
        .DefaultBuilder(
            title = title,
            closeIconType = CloseIconType.NONE,
            message = message,
            positiveButtonText = positiveButtonText,
            positiveButtonClickListener = { _, popup ->
                onConfirm?.invoke()
                popup.dismiss()
            }
        )
        .build()
        .show(manager, null)
    // This runs right after `show` is requested, whether `manager` is null or not, and does not
    // wait for the popup to actually appear.
    onShown?.invoke()
}
