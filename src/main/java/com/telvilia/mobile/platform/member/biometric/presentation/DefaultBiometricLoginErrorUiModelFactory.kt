/*
 * Turns a biometric login failure into an ErrorUiModel that describes a dialog: optional title,
 * message, button label, whether it can be closed, analytics metadata and the action for the
 * positive button. create picks a builder by the error's subtype, and each builder chooses the
 * strings and attaches a small handler. A handler first reports a click code through
 * trackClickEvent, then may call close(true), logout(true) or goToMembershipSignUp. Every callback
 * is nullable and called with a safe call, so a missing one is skipped. The object keeps no state,
 * and the callbacks run only when the returned model's onPositiveCallback is invoked.
 */
package com.telvilia.mobile.platform.member.biometric.presentation

import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricLoginError
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.ErrorUiModel
import com.telvilia.mobile.platform.member.biometric.presentation.view.model.UiText

/**
 * A stateless singleton, so create can be called from any screen without setup.
 */
object DefaultBiometricLoginErrorUiModelFactory {

    /**
     * The when has no else branch, so it must cover every BiometricLoginError subtype, and adding
     * a subtype forces a new branch here. The result is null only when the authentication branch
     * sees a user or system cancel, and callers should then show no dialog. logout is passed only
     * to the API branch and goToMembershipSignUp only to the authentication branch.
     */
    fun create(
        error: BiometricLoginError,
        trackClickEvent: ((code: String) -> Unit)?,
        close: ((deregister: Boolean) -> Unit)?,
        logout: ((isClosed: Boolean) -> Unit)?,
        goToMembershipSignUp: (() -> Unit)?,
    ): ErrorUiModel? = when (error) {
        is BiometricLoginError.BiometricAuthenticationError ->
            authenticationErrorModel(error.authenticationError, trackClickEvent, close, goToMembershipSignUp)
        is BiometricLoginError.PolicyViolationError ->
            policyViolationModel(error, trackClickEvent, close)
        is BiometricLoginError.ApiError ->
            apiErrorModel(error, trackClickEvent, close, logout)
        is BiometricLoginError.OtherError ->
            otherErrorModel(error, trackClickEvent, close)
    }

    /**
     * Each group of device states maps to one dialog, for example Timeout gives the non-closeable
     * "authentication is not completed" dialog whose button only tracks "confirm". The cancel
     * cases return null so a dismissed prompt shows no error. The else branch catches any other
     * Error subtype and copies error.message into errorCode without truncation. Lockout and
     * LockoutPermanent show the same text and can both be closed. Only the permanent one also
     * navigates to membership sign-up.
     */
    private fun authenticationErrorModel(
        error: BiometricAuthenticationStatus.Error,
        trackClickEvent: ((code: String) -> Unit)?,
        close: ((deregister: Boolean) -> Unit)?,
        goToMembershipSignUp: (() -> Unit)?,
    ): ErrorUiModel? = when (error) {
        is BiometricAuthenticationStatus.Error.KeyGuardNotSecure,
        is BiometricAuthenticationStatus.Error.HardwareUnavailable,
        is BiometricAuthenticationStatus.Error.NoneEnrolled ->
            ErrorUiModel(
                title = UiText.StringResource(R.string.biometric_error_title_device_or_account_is_changed),
                text = UiText.StringResource(R.string.biometric_error_message_device_or_account_is_changed),
                isCloseable = false,
                positive = UiText.StringResource(R.string.biometric_error_positive_device_or_account_is_changed),
                onPositiveCallback = { onAccountStatusChangeUseAnother(trackClickEvent, close) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "account_status_change",
                ),
            )
        is BiometricAuthenticationStatus.Error.NoSpace,
        is BiometricAuthenticationStatus.Error.Timeout,
        is BiometricAuthenticationStatus.Error.UnableToProcess ->
            ErrorUiModel(
                title = UiText.StringResource(R.string.biometric_error_title_authentication_is_not_completed),
                text = UiText.StringResource(R.string.biometric_error_message_authentication_is_not_completed),
                isCloseable = false,
                positive = UiText.StringResource(R.string.biometric_error_okay),
                onPositiveCallback = { onBiometricConfirmFailure(trackClickEvent) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "biometric_confirm_failure",
                ),
            )
        is BiometricAuthenticationStatus.Error.Lockout ->
            ErrorUiModel(
                text = UiText.StringResource(R.string.biometric_error_message_lockout),
                isCloseable = true,
                positive = UiText.StringResource(R.string.biometric_error_okay),
                onPositiveCallback = { onLockoutConfirm(trackClickEvent) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "lockout",
                ),
            )
        is BiometricAuthenticationStatus.Error.LockoutPermanent ->
            ErrorUiModel(
                text = UiText.StringResource(R.string.biometric_error_message_lockout),
                isCloseable = true,
                positive = UiText.StringResource(R.string.biometric_error_okay),
                onPositiveCallback = { onLockoutPermanentConfirm(trackClickEvent, goToMembershipSignUp) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "lockout_permanent",
                ),
            )
        is BiometricAuthenticationStatus.Error.UserCanceled,
        is BiometricAuthenticationStatus.Error.ErrorCanceled -> null
        else ->
            ErrorUiModel(
                title = UiText.StringResource(R.string.biometric_error_title_undefined),
                text = UiText.StringResource(R.string.biometric_error_message_undefined),
                isCloseable = false,
                positive = UiText.StringResource(R.string.biometric_error_okay),
                onPositiveCallback = { onUndefinedConfirm(trackClickEvent) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "biometric_not_confirmed",
                    errorCode = error.message,
                ),
            )
    }

    /**
     * Shared by the key-guard, hardware and enrollment group and by ApiError.AccountStatusChanged,
     * so both report the same eventType and click code.
     */
    private fun onAccountStatusChangeUseAnother(
        trackClickEvent: ((code: String) -> Unit)?,
        close: ((deregister: Boolean) -> Unit)?,
    ) {
        // The click is tracked before close runs, so the event is recorded even if close leaves
        // the screen.
        trackClickEvent?.invoke("use_another_method")
        // true is passed as the deregister flag.
        close?.invoke(true)
    }

    /**
     * Only reports "confirm" and calls no close or navigation callback.
     */
    private fun onBiometricConfirmFailure(trackClickEvent: ((code: String) -> Unit)?) {
        trackClickEvent?.invoke("confirm")
    }

    /**
     * For a temporary lockout the button only reports "confirm", while the permanent case below
     * also navigates.
     */
    private fun onLockoutConfirm(trackClickEvent: ((code: String) -> Unit)?) {
        trackClickEvent?.invoke("confirm")
    }

    /**
     * Reports "confirm" first, then opens membership sign-up if that callback was supplied.
     */
    private fun onLockoutPermanentConfirm(
        trackClickEvent: ((code: String) -> Unit)?,
        goToMembershipSignUp: (() -> Unit)?,
    ) {
        trackClickEvent?.invoke("confirm")
        goToMembershipSignUp?.invoke()
    }

    /**
     * Used by the else branch for unlisted authentication errors; only reports "confirm".
     */
    private fun onUndefinedConfirm(trackClickEvent: ((code: String) -> Unit)?) {
        trackClickEvent?.invoke("confirm")
    }

    /**
     * Only OneAccountOnMultipleDevices is handled, and because the when has no else branch, a new
     * PolicyViolationError subtype must be added here. A null maskedEmail is passed as an empty
     * string, so the message's format argument is always filled.
     */
    private fun policyViolationModel(
        error: BiometricLoginError.PolicyViolationError,
        trackClickEvent: ((code: String) -> Unit)?,
        close: ((deregister: Boolean) -> Unit)?,
    ): ErrorUiModel = when (error) {
        is BiometricLoginError.PolicyViolationError.OneAccountOnMultipleDevices ->
            ErrorUiModel(
                title = UiText.StringResource(R.string.biometric_error_title_account_is_preempted_by_other_device),
                text = UiText.StringResource(
                    R.string.biometric_error_message_account_is_preempted_by_other_device,
                    error.maskedEmail ?: "",
                ),
                isCloseable = false,
                positive = UiText.StringResource(R.string.biometric_error_positive_account_is_preempted_by_other_device),
                onPositiveCallback = { onPreemptedUseAnother(trackClickEvent, close) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "biometric_preempted",
                ),
            )
    }

    /**
     * NetworkError is matched by type and ResponseError by equality, and both give the same
     * closeable "network_error" dialog. AccountStatusChanged reuses the device-or-account-changed
     * strings and handler from the authentication branch. WithDrawnAccount is the only case that
     * uses logout.
     */
    private fun apiErrorModel(
        error: BiometricLoginError.ApiError,
        trackClickEvent: ((code: String) -> Unit)?,
        close: ((deregister: Boolean) -> Unit)?,
        logout: ((loggedOut: Boolean) -> Unit)?,
    ): ErrorUiModel = when (error) {
        is BiometricLoginError.ApiError.NetworkError,
        BiometricLoginError.ApiError.ResponseError ->
            ErrorUiModel(
                text = UiText.StringResource(R.string.biometric_error_message_network_error),
                isCloseable = true,
                positive = UiText.StringResource(R.string.biometric_error_okay),
                onPositiveCallback = { onNetworkErrorConfirm(trackClickEvent) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "network_error",
                )
            )
        is BiometricLoginError.ApiError.AccountStatusChanged ->
            ErrorUiModel(
                title = UiText.StringResource(R.string.biometric_error_title_device_or_account_is_changed),
                text = UiText.StringResource(R.string.biometric_error_message_device_or_account_is_changed),
                isCloseable = false,
                positive = UiText.StringResource(R.string.biometric_error_positive_device_or_account_is_changed),
                onPositiveCallback = { onAccountStatusChangeUseAnother(trackClickEvent, close) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "account_status_change",
                ),
            )
        is BiometricLoginError.ApiError.WithDrawnAccount ->
            ErrorUiModel(
                text = UiText.StringResource(R.string.biometric_error_message_account_is_withdrawn),
                isCloseable = true,
                positive = UiText.StringResource(R.string.biometric_error_positive_account_is_withdrawn),
                onPositiveCallback = { onWithdrawnGoToSignUp(trackClickEvent, logout) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "withdrawn_account",
                ),
            )
    }

    /**
     * Only reports "confirm" for both network-related errors.
     */
    private fun onNetworkErrorConfirm(trackClickEvent: ((code: String) -> Unit)?) {
        trackClickEvent?.invoke("confirm")
    }

    /**
     * The button is labelled for sign-up, but this calls logout(true), not goToMembershipSignUp.
     */
    private fun onWithdrawnGoToSignUp(
        trackClickEvent: ((code: String) -> Unit)?,
        logout: ((loggedOut: Boolean) -> Unit)?,
    ) {
        // This click code differs from "confirm", so analytics can tell this action apart from
        // plain acknowledgements.
        trackClickEvent?.invoke("go_to_sign_up")
        logout?.invoke(true)
    }

    /**
     * Every callback defaults to null. The message is cut to its first 500 characters for
     * errorCode, so an 800-character message keeps 500 characters, and a null message becomes an
     * empty string. The dialog reuses the account_status_change strings and eventType.
     */
    private fun otherErrorModel(
        error: BiometricLoginError.OtherError,
        trackClickEvent: ((code: String) -> Unit)? = null,
        close: ((deregister: Boolean) -> Unit)? = null,
        removeCrypt: (() -> Unit)? = null,
    ): ErrorUiModel = when (error) {
        is BiometricLoginError.OtherError.InvalidState ->
            ErrorUiModel(
                title = UiText.StringResource(R.string.biometric_error_title_device_or_account_is_changed),
                text = UiText.StringResource(R.string.biometric_error_message_device_or_account_is_changed),
                isCloseable = false,
                positive = UiText.StringResource(R.string.biometric_error_positive_device_or_account_is_changed),
                onPositiveCallback = { onInvalidStateCallback(trackClickEvent, removeCrypt, close) },
                metaData = ErrorUiModel.BiometricErrorUiMetaData(
                    eventType = "account_status_change",
                    errorCode = error.message?.take(500) ?: "",
                ),
            )
    }

    /**
     * Runs in a fixed order: track, then removeCrypt, then close(true). Any of the three is
     * skipped when null.
     */
    private fun onInvalidStateCallback(
        trackClickEvent: ((code: String) -> Unit)?,
        removeCrypt: (() -> Unit)?,
        close: ((deregister: Boolean) -> Unit)?,
    ) {
        trackClickEvent?.invoke("use_another_method")
        removeCrypt?.invoke()
        close?.invoke(true)
    }

    /**
     * Reports "use_another_method" and then closes with deregister true, the same steps as
     * onAccountStatusChangeUseAnother.
     */
    private fun onPreemptedUseAnother(
        trackClickEvent: ((code: String) -> Unit)?,
        close: ((deregister: Boolean) -> Unit)?,
    ) {
        trackClickEvent?.invoke("use_another_method")
        close?.invoke(true)
    }
}
