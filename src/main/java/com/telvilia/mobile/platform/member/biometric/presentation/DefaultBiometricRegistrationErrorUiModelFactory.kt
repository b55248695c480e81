/*
 * Maps each biometric registration failure to the dialog model the screen shows, or to null when
 * no dialog should appear. createErrorUiModel sends each sealed error branch to one private
 * builder and passes on only the callbacks that builder uses. Each model carries text resources,
 * button wiring and a metadata tag for the failure. Each button lambda first calls an optional
 * callback with a label such as "confirm", "register_device" or "close", and in some cases then
 * calls a follow-up callback. The object holds no state, so calls are independent of each other.
 */
package com.telvilia.mobile.platform.member.biometric.presentation

import android.graphics.Typeface
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationError
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.UiText
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation

object DefaultBiometricRegistrationErrorUiModelFactory {

    /**
     * Entry point. All callbacks are optional and are called with safe calls, so a callback left
     * null is just skipped. The result is null only for a canceled authentication; every other
     * branch returns a model.
     */
    fun createErrorUiModel(
        error: BiometricRegistrationError,
        onClickAction: ((String) -> Unit)? = null,
        onBackAction: ((String) -> Unit)? = null,
        onReEnroll: (() -> Unit)? = null,
        onRegisterPhoneWebView: (() -> Unit)? = null,
        onLockPermanent: (() -> Unit)? = null
    ): ErrorUiModel? = when (error) {
        is BiometricRegistrationError.BiometricAuthenticationError -> {
            // Only onClickAction and onLockPermanent matter here. The nested authentication
            // status, not this wrapper, decides which dialog is built.
            buildAuthenticationErrorUiModel(error.authenticationError, onClickAction, onLockPermanent)
        }

        is BiometricRegistrationError.ApiError -> {
            buildNetworkErrorUiModel(error, onClickAction)
        }

        is BiometricRegistrationError.OtherError -> {
            buildOtherErrorUiModel(error, onClickAction)
        }

        is BiometricRegistrationError.PolicyViolationError -> {
            // Policy violations are the only dialogs with a second button, so only this branch
            // takes onBackAction, along with the follow-up callback for each violation kind.
            buildPolicyViolationUiModel(error, onClickAction, onBackAction, onReEnroll, onRegisterPhoneWebView)
        }
    }

    /**
     * Both cases show the same generic system-error text and differ only in the metadata tag. The
     * exception message is cut to its first 500 characters for the metadata and stays null when
     * there is none; a 1,200-character message keeps characters 0 to 499.
     */
    private fun buildOtherErrorUiModel(
        e: BiometricRegistrationError.OtherError,
        onClickAction: ((String) -> Unit)?
    ): ErrorUiModel = when (e) {
        is BiometricRegistrationError.OtherError.NotSupportAlgorithm -> ErrorUiModel(
            message = UiText.StringResource(R.string.biometric_message_system_error),
            alignMessageCenter = false,
            positiveButtonText = UiText.StringResource(R.string.biometric_error_okay),
            positiveButtonAction = {
                onClickAction?.invoke("confirm")
            },
            metaData = ErrorUiModel.BiometricErrorUiMetaData("encryption_failure", e.message?.take(500))
        )

        is BiometricRegistrationError.OtherError.InvalidState -> ErrorUiModel(
            message = UiText.StringResource(R.string.biometric_message_system_error),
            alignMessageCenter = false,
            positiveButtonText = UiText.StringResource(R.string.biometric_error_okay),
            positiveButtonAction = {
                onClickAction?.invoke("confirm")
            },
            metaData = ErrorUiModel.BiometricErrorUiMetaData("invalid_state", e.message?.take(500))
        )
    }

    /**
     * NetworkError is matched by type while ResponseError is matched by equality, so ResponseError
     * is a single value. Both produce the same network-error dialog, and the metadata carries no
     * message.
     */
    private fun buildNetworkErrorUiModel(
        e: BiometricRegistrationError.ApiError,
        onClickAction: ((String) -> Unit)?
    ): ErrorUiModel = when (e) {
        is BiometricRegistrationError.ApiError.NetworkError,
        BiometricRegistrationError.ApiError.ResponseError -> ErrorUiModel(
            message = UiText.StringResource(R.string.biometric_error_message_network_error),
            alignMessageCenter = false,
            positiveButtonText = UiText.StringResource(R.string.biometric_error_okay),
            positiveButtonAction = {
                onClickAction?.invoke("confirm")
            },
            metaData = ErrorUiModel.BiometricErrorUiMetaData("network_error")
        )
    }

    /**
     * Groups authentication statuses into a few dialogs. Any status not named here falls to else,
     * which shows the undefined-error dialog and keeps the full, untruncated message in metadata,
     * unlike the 500-character cap used for other errors.
     */
    private fun buildAuthenticationErrorUiModel(
        e: BiometricAuthenticationStatus.Error,
        onClickAction: ((String) -> Unit)?,
        onLockPermanent: (() -> Unit)?,
    ): ErrorUiModel? = when (e) {
        is BiometricAuthenticationStatus.Error.NoneEnrolled,
        is BiometricAuthenticationStatus.Error.KeyGuardNotSecure,
        is BiometricAuthenticationStatus.Error.HardwareUnavailable -> ErrorUiModel(
            title = UiText.StringResource(R.string.biometric_error_title_biometric_not_registered),
            message = UiText.StringResource(R.string.biometric_error_message_biometric_not_registered),
            positiveButtonText = UiText.StringResource(R.string.biometric_error_okay),
            positiveButtonAction = {
                onClickAction?.invoke("confirm")
            },
            metaData = ErrorUiModel.BiometricErrorUiMetaData("biometric_unavailable")
        )

        is BiometricAuthenticationStatus.Error.UnableToProcess,
        is BiometricAuthenticationStatus.Error.Timeout,
        is BiometricAuthenticationStatus.Error.NoSpace -> ErrorUiModel(
            title = UiText.StringResource(R.string.biometric_error_title_authentication_is_not_completed),
            message = UiText.StringResource(R.string.biometric_error_message_authentication_is_not_completed),
            positiveButtonText = UiText.StringResource(R.string.biometric_error_okay),
            positiveButtonAction = {
                onClickAction?.invoke("confirm")
            },
            metaData = ErrorUiModel.BiometricErrorUiMetaData("biometric_confirm_failure")
        )

        is BiometricAuthenticationStatus.Error.Lockout -> ErrorUiModel(
            message = UiText.StringResource(R.string.biometric_error_message_lockout),
            alignMessageCenter = false,
            positiveButtonText = UiText.StringResource(R.string.biometric_error_okay),
            positiveButtonAction = {
                onClickAction?.invoke("confirm")
            },
            metaData = ErrorUiModel.BiometricErrorUiMetaData("lockout")
        )

        is BiometricAuthenticationStatus.Error.LockoutPermanent -> ErrorUiModel(
            message = UiText.StringResource(R.string.biometric_error_message_lockout),
            alignMessageCenter = false,
            positiveButtonText = UiText.StringResource(R.string.biometric_error_okay),
            positiveButtonAction = {
                onClickAction?.invoke("confirm")
                onLockPermanent?.invoke()
            },
            metaData = ErrorUiModel.BiometricErrorUiMetaData("lockout_permanent")
        )

        is BiometricAuthenticationStatus.Error.UserCanceled,
        is BiometricAuthenticationStatus.Error.ErrorCanceled -> null

        else -> ErrorUiModel(
            title = UiText.StringResource(R.string.biometric_error_title_undefined),
            message = UiText.StringResource(R.string.biometric_error_message_undefined),
            positiveButtonText = UiText.StringResource(R.string.biometric_error_okay),
            positiveButtonAction = {
                onClickAction?.invoke("confirm")
            },
            metaData = ErrorUiModel.BiometricErrorUiMetaData("biometric_not_confirmed", e.message)
        )
    }

    /**
     * Builds two-button dialogs with the buttons stacked vertically. Each message is built from
     * ordered string parts, each with its own typeface style, joined in list order.
     */
    private fun buildPolicyViolationUiModel(
        e: BiometricRegistrationError.PolicyViolationError,
        onClickAction: ((String) -> Unit)?,
        onBackAction: ((String) -> Unit)?,
        onReEnroll: (() -> Unit)?,
        onRegisterPhoneWebView: (() -> Unit)?,
    ): ErrorUiModel = when (e) {
        is BiometricRegistrationError.PolicyViolationError.OneAccountOnMultipleDevices -> {
            // Three parts, normal, bold and normal, so the middle part stands out. The positive
            // button reports "register_device" and then calls onRegisterPhoneWebView; the negative
            // button only reports "close" through onBackAction.
            ErrorUiModel(
                title = UiText.StringResource(R.string.biometric_error_title_one_account_on_multiple_devices),
                message = UiText.SpannableStringResource(
                    resources = listOf(
                        UiText.SpannableStringResource.SpannableResource(
                            resId = R.string.biometric_error_message_one_account_on_multiple_devices_part1,
                            style = Typeface.NORMAL
                        ),
                        UiText.SpannableStringResource.SpannableResource(
                            resId = R.string.biometric_error_message_one_account_on_multiple_devices_part2,
                            style = Typeface.BOLD
                        ),
                        UiText.SpannableStringResource.SpannableResource(
                            resId = R.string.biometric_error_message_one_account_on_multiple_devices_part3,
                            style = Typeface.NORMAL
                        )
                    )
                ),
                positiveButtonText = UiText.StringResource(R.string.biometric_error_positive_one_account_on_multiple_devices),
                positiveButtonAction = {
                    onClickAction?.invoke("register_device")
                    onRegisterPhoneWebView?.invoke()
                },
                negativeButtonText = UiText.StringResource(R.string.biometric_error_negative_one_account_on_multiple_devices),
                negativeButtonAction = {
                    onBackAction?.invoke("close")
                },
                buttonLayoutOrientation = ButtonLayoutOrientation.VERTICAL,
                metaData = ErrorUiModel.BiometricErrorUiMetaData("multi_device_restriction")
            )
        }

        is BiometricRegistrationError.PolicyViolationError.OneDeviceHasMultipleAccounts -> {
            // Two parts, with the second in bold. The positive button reports the same
            // "register_device" label as the other case but then calls onReEnroll, so the two
            // cases differ in the click label only through their metadata tag.
            ErrorUiModel(
                title = UiText.StringResource(R.string.biometric_error_title_one_device_has_multiple_accounts),
                message = UiText.SpannableStringResource(
                    resources = listOf(
                        UiText.SpannableStringResource.SpannableResource(
                            resId = R.string.biometric_error_message_one_device_has_multiple_accounts_part1,
                            style = Typeface.NORMAL
                        ),
                        UiText.SpannableStringResource.SpannableResource(
                            resId = R.string.biometric_error_message_one_device_has_multiple_accounts_part2,
                            style = Typeface.BOLD
                        )
                    )
                ),
                positiveButtonText = UiText.StringResource(R.string.biometric_error_positive_one_device_has_multiple_accounts),
                positiveButtonAction = {
                    onClickAction?.invoke("register_device")
                    onReEnroll?.invoke()
                },
                negativeButtonText = UiText.StringResource(R.string.biometric_error_negative_one_device_has_multiple_accounts),
                negativeButtonAction = {
                    onBackAction?.invoke("close")
                },
                buttonLayoutOrientation = ButtonLayoutOrientation.VERTICAL,
                metaData = ErrorUiModel.BiometricErrorUiMetaData("multi_account_restriction")
            )
        }
    }
}
