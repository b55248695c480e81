/*
 * Builds the two non-cancelable popups shown when a runtime permission request is blocked. The
 * intro popup offers to deny the permission or to open the app settings. The notice popup asks for
 * the permission again. Each factory family passes a default string to a string-resource variant,
 * which passes the resolved text to the message variant. Every button handler acts on the given
 * RuntimePermissions and then dismisses the popup.
 */
package com.telvilia.mobile.platform.member.view.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

object RuntimePermissionDialogV2 {

    @JvmStatic
    fun createIntroDialog(context: Context, runtimePermissions: RuntimePermissions): RdsFixDialogFragment {
        return createIntroDialogForRes(context, runtimePermissions, R.string.member_permission_intro_message)
    }

    @JvmStatic
    fun createIntroDialogForRes(context: Context, runtimePermissions: RuntimePermissions, @StringRes messageId: Int): RdsFixDialogFragment {
        return createIntroDialogWithMessage(context, runtimePermissions, context.getString(messageId))
    }

    /**
     * A null message builds the popup without a message instead of failing. The button labelled
     * member_str_cancel calls deny(), and the button labelled member_str_setting calls
     * openAppSettings(). This wiring holds whatever the handler names suggest, and both handlers
     * dismiss the popup afterwards.
     */
    @JvmStatic
    fun createIntroDialogWithMessage(context: Context, runtimePermissions: RuntimePermissions, message: String?): RdsFixDialogFragment {
        val builder = RdsPopup.DefaultBuilder(messageGravity = Gravity.CENTER).apply {
            message?.let { setMessage(it) }
            setCloseIconType(CloseIconType.NONE)
            setPositiveButtonText(context.getString(R.string.member_str_cancel))
            setPositiveButtonStyle(PositiveButtonStyle.TINT_BLUE)
            setNegativeButtonText(context.getString(R.string.member_str_setting))
            setNegativeButtonStyle(NegativeButtonStyle.TINT_BLUE)

            setPositiveButtonClickListener { v, popup -> onSettingClick(runtimePermissions, v, popup) }
            setNegativeButtonClickListener { v, popup -> onCancelClick(runtimePermissions, v, popup) }
        }

        // The popup is marked non-cancelable, so it is meant to close through its button handlers,
        // each of which dismisses it after acting on the request.
        return builder.build().apply { setCancelable(false) }
    }

    private fun onSettingClick(permissions: RuntimePermissions, v: View?, popup: RdsPopupFragment) {
        permissions.deny()
        popup.dismiss()
    }

    private fun onCancelClick(permissions: RuntimePermissions, v: View?, popup: RdsPopupFragment) {
        permissions.openAppSettings()
        popup.dismiss()
    }

    /**
     * Uses the same default message as the intro popup; only the title, the single button and its
     * action differ.
     */
    @JvmStatic
    fun createNoticeDialog(context: Context, runtimePermissions: RuntimePermissions): RdsFixDialogFragment {
        return createNoticeDialogForRes(context, runtimePermissions, R.string.member_permission_intro_message)
    }

    @JvmStatic
    fun createNoticeDialogForRes(context: Context, runtimePermissions: RuntimePermissions, @StringRes messageId: Int): RdsFixDialogFragment {
        return createNoticeDialogWithMessage(context, runtimePermissions, context.getString(messageId))
    }

    /**
     * With the close icon off and only a positive button set, the popup's one action is
     * onIdentifyClick, which calls requestNow() on the request before dismissing.
     */
    @JvmStatic
    fun createNoticeDialogWithMessage(context: Context, runtimePermissions: RuntimePermissions, message: String?): RdsFixDialogFragment {
        val builder = RdsPopup.DefaultBuilder(messageGravity = Gravity.CENTER).apply {
            setCloseIconType(CloseIconType.NONE)
            message?.let { setMessage(it) }
            setTitle(context.getString(R.string.member_str_notice))
            setPositiveButtonText(context.getString(R.string.member_str_identify))
            setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
            setPositiveButtonClickListener { v, popup -> onIdentifyClick(runtimePermissions, v, popup) }
        }

        return builder.build().apply { setCancelable(false) }
    }

    private fun onIdentifyClick(permissions: RuntimePermissions, v: View?, popup: RdsPopupFragment) {
        permissions.requestNow()
        popup.dismiss()
    }
}
