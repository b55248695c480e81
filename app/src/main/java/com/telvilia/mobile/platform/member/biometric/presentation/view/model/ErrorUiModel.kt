/*
 * Describes an error popup as plain data: title and message as UiText, up to two buttons that each
 * pair a label with an optional callback, button orientation and close icon. Every field has a
 * default, so callers pass only what differs, such as a message and one positive button.
 */
package com.telvilia.mobile.platform.member.biometric.presentation.view.model

import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.popup.CloseIconType

/*
 * 생체인증 로직에서 발생 한 에러에 대한 UI 모델
 */
data class ErrorUiModel(
    val title: UiText? = null,
    val message: UiText? = null,
    val alignMessageCenter: Boolean = false,
    val positiveButtonText: UiText? = null,
    val positiveButtonAction: (() -> Unit)? = null,
    val negativeButtonText: UiText? = null,
    val negativeButtonAction: (() -> Unit)? = null,
    val buttonLayoutOrientation: ButtonLayoutOrientation = ButtonLayoutOrientation.HORIZONTAL,
    val closeIconType: CloseIconType? = CloseIconType.NONE,
    val metaData: BiometricErrorUiMetaData? = null
) {
    /**
     * Keeps the raw error type and message as plain strings, separate from the UiText shown to the
     * user; both are nullable and default to null.
     */
    data class BiometricErrorUiMetaData(
        val errorType: String? = null,
        val errorMessage: String? = null
    )
}
