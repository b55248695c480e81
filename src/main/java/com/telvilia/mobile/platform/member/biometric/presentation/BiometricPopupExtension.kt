/*
 * Shows an RdsPopup built from an ErrorUiModel, using a nullable Context as the receiver. Each
 * optional text resource is resolved to a string, and both buttons are wired to dismiss the dialog
 * before running the model's matching action.
 */
package com.telvilia.mobile.platform.member.biometric.presentation

import android.content.Context
import android.view.Gravity

import androidx.fragment.app.FragmentManager

import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup

fun Context?.showErrorPopup(
    manager: FragmentManager,
    errorUiModel: ErrorUiModel
) {
    // A null receiver shows nothing and returns at once.
    val context = this ?: return

    // Missing texts become empty strings rather than null, and a missing close icon falls back to
    // CloseIconType.NONE.
    RdsPopup.DefaultBuilder(
        title = errorUiModel.title?.resolve(context) ?: "",
        closeIconType = errorUiModel.closeIconType ?: CloseIconType.NONE,
        message = errorUiModel.message?.resolve(context) ?: "",
        messageGravity = if (errorUiModel.alignMessageCenter) {
            Gravity.CENTER
        } else {
            -1
        },
        positiveButtonText = errorUiModel.positiveButtonText?.resolve(context) ?: "",
        positiveButtonOnClickListener = { _, dialog ->
            dialog.dismiss()
            errorUiModel.positiveButtonAction?.invoke()
        },
        negativeButtonText = errorUiModel.negativeButtonText?.resolve(context) ?: "",
        negativeButtonStyle = NegativeButtonStyle.TEXT_BUTTON,
        negativeButtonOnClickListener = { _, dialog ->
            dialog.dismiss()
            errorUiModel.negativeButtonAction?.invoke()
        },
        buttonLayoutOrientation = errorUiModel.buttonLayoutOrientation
    ).build().show(manager, null)
}
