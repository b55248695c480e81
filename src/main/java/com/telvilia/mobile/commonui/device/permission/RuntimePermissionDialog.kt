/*
 * Builds non-cancelable notice dialogs whose buttons move a RuntimePermissions object to its next
 * step. There are two kinds: an intro dialog with cancel and settings buttons, and an identify
 * dialog with a single button. Each kind has three entry points that pass control down from a
 * default message to a string resource to a literal message, and only the last one assembles the
 * dialog through the Popup builder. Every button handler calls one RuntimePermissions method and
 * then dismisses the dialog.
 */
package com.telvilia.mobile.commonui.device.permission

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.permission.RuntimePermissions

object RuntimePermissionDialog {

    @JvmStatic
    fun createIntroDialog(context: Context, runtimePermissions: RuntimePermissions): Dialog =
        createIntroDialogById(context, runtimePermissions, R.string.permission_intro_message)

    @JvmStatic
    fun createIntroDialogById(
        context: Context,
        runtimePermissions: RuntimePermissions,
        messageResId: Int
    ): Dialog =
        createIntroDialogWithMessage(context, runtimePermissions, context.getString(messageResId))

    /**
     * setCancelable(false) asks the dialog not to close on back or outside taps, so the user is
     * expected to leave through a button whose handler updates the permission state.
     */
    @JvmStatic
    fun createIntroDialogWithMessage(
        context: Context,
        runtimePermissions: RuntimePermissions,
        message: String
    ): Dialog =
        Popup.newInstance(context)
            .setTitleResId(R.string.str_notice)
            .setMessage(message)
            .setMiddleButton(
                DialogButtonInfo.createButton(
                    context.getString(R.string.str_cancel), DialogButtonStyle.TEXT_BASIC
                ) { dialog, which -> onIntroCancelClicked(runtimePermissions, dialog, which) }
            )
            .setRightButton(
                DialogButtonInfo.createButton(
                    context.getString(R.string.str_setting), DialogButtonStyle.TEXT_PRIMARY
                ) { dialog, which -> onIntroSettingClicked(runtimePermissions, dialog, which) }
            )
            .setCancelable(false)
            .create()


    /**
     * Cancel reports denial to the permissions object before the dialog closes, and the button
     * index is ignored.
     */
    private fun onIntroCancelClicked(
        permissions: RuntimePermissions,
        dialog: DialogInterface,
        which: Int
    ) {
        permissions.deny()
        dialog.dismiss()
    }

    /**
     * Settings sends the user to the app settings screen instead of asking again in place.
     */
    private fun onIntroSettingClicked(
        permissions: RuntimePermissions,
        dialog: DialogInterface,
        which: Int
    ) {
        permissions.openAppSettings()
        dialog.dismiss()
    }

    /**
     * By default this uses the same message resource as the intro dialog, so only the button and
     * its action differ.
     */
    @JvmStatic
    fun createIdentifyDialog(context: Context, runtimePermissions: RuntimePermissions): Dialog =
        createIdentifyDialogById(context, runtimePermissions, R.string.permission_intro_message)

    @JvmStatic
    fun createIdentifyDialogById(context: Context, runtimePermissions: RuntimePermissions, messageResId: Int): Dialog =
        createIdentifyDialogWithMessage(context, runtimePermissions, context.getString(messageResId))

    @JvmStatic
    fun createIdentifyDialogWithMessage(
        context: Context,
        runtimePermissions: RuntimePermissions,
        message: String
    ): Dialog =
        Popup.newInstance(context)
            .setTitleResId(R.string.str_notice)
            .setMessage(message)
            .setRightButton(
                DialogButtonInfo.createButton(
                    context.getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY
                ) { dialog, which -> onIdentifyClicked(runtimePermissions, dialog, which) }
            )
            .setCancelable(false)
            .create()

    /**
     * The handler calls requestNow first and then dismisses, which is the same order as the other
     * two handlers.
     */
    private fun onIdentifyClicked(
        permissions: RuntimePermissions,
        dialog: DialogInterface,
        which: Int
    ) {
        permissions.requestNow()
        dialog.dismiss()
    }
}
