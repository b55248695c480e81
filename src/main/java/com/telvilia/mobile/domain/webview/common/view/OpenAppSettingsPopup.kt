/*
 * Shows a popup with the given title, message, a black close icon and a settings button; tapping
 * the button dismisses the popup, then opens this app's details screen in the system settings.
 */
package com.telvilia.mobile.domain.webview.common.view

import android.content.Context
import android.view.View
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.device.SettingsIntentUtil
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

class OpenAppSettingsPopup {

    fun show(context: Context, title: String, message: String) {
        // The button label comes from the context's resources, and its listener uses the same
        // context for the settings screen.
        val popup = RdsPopup.DefaultBuilder(
            title = title,
            closeIconType = CloseIconType.BLACK,
            message = message,
            positiveButtonText = context.getString(R.string.str_setting),
            positiveButtonClickListener = { _: View?, fragment: RdsPopupFragment ->
                fragment.dismiss()
                SettingsIntentUtil.openAppDetailsSettings(context, context.packageName)
            }
        ).build()
        // Runs the show call with RdsFixDialogFragment as the receiver in scope.
        with(RdsFixDialogFragment) { popup.show(context) }
    }
}
