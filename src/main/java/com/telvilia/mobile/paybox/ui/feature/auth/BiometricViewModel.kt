/*
 * Runs one biometric sign-in from start to finish. It first checks whether the provider can use
 * the key stored for a token key, then shows the system prompt, then sends the resulting bio token
 * to a server verification call and turns the reply's next action into UI state or a navigation
 * event. Screen state goes out through uiState, and one-time navigation goes out through events.
 * The provider's three callbacks lead into onAuthSuccess, onAuthHelp and onAuthError. Each outcome
 * is logged as an auth result carrying the running attempt count, and each start logs an
 * impression first.
 */
package com.telvilia.mobile.paybox.ui.feature.auth

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvilia.mobile.paybox.foundation.config.BiometricAuthProvider
import com.telvilia.mobile.paybox.foundation.config.BiometricAvailability
import com.telvilia.mobile.paybox.foundation.domain.model.NetworkException
import com.telvilia.mobile.paybox.foundation.domain.model.Result
import com.telvilia.mobile.paybox.foundation.domain.model.VerifyBiometricRequest
import com.telvilia.mobile.paybox.foundation.domain.model.mergeLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.repository.BiometricRepository
import com.telvilia.mobile.paybox.foundation.domain.repository.LoggingRepository
import com.telvilia.mobile.paybox.foundation.domain.schema.CoupayBiometricAuthImpression
import com.telvilia.mobile.paybox.foundation.domain.schema.CoupayBiometricAuthResult
import com.telvilia.mobile.paybox.foundation.domain.schema.toLoggingInfo
import com.telvilia.mobile.paybox.ui.components.BiometricPromptDescription
import com.telvilia.mobile.paybox.ui.feature.auth.model.BiometricEvent
import com.telvilia.mobile.paybox.ui.feature.auth.model.BiometricUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A null biometricAuthProvider is accepted here, but startAuthentication then fails at once and
 * logs BIOMETRIC_PROVIDER_NULL.
 */
class BiometricViewModel constructor(
    private val biometricRepository: BiometricRepository,
    private val biometricAuthProvider: BiometricAuthProvider?,
    private val loggingRepository: LoggingRepository,
    private val clientId: String?,
    private val sessionId: String?,
    private val loggingParams: Map<String, String?>?,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(BiometricUiState())
    val uiState: StateFlow<BiometricUiState> = mutableUiState.asStateFlow()

    /**
     * Navigation goes through a buffered channel rather than state, so it is handled once and is
     * not replayed on a new collection. An event sent before the screen collects waits in the
     * buffer.
     */
    private val eventChannel = Channel<BiometricEvent>(Channel.BUFFERED)
    val events: Flow<BiometricEvent> = eventChannel.receiveAsFlow()

    /**
     * Counts help and success callbacks since the last start. onAuthError reads it to decide on
     * the PIN button, and every result log reports it.
     */
    private var attemptCount: Long = 0

    fun startAuthentication(tokenKey: String) {
        sendBiometricAuthImpression()
        val provider = biometricAuthProvider
        val availability = provider?.getBiometricAvailability(tokenKey)

        // Any availability other than AVAILABLE ends the flow here. For example,
        // FINGERPRINT_NOT_ENROLLED is logged with errorCode "FINGERPRINT_NOT_ENROLLED" and the
        // message "No fingerprint enrolled on device". A null provider is logged as
        // "BIOMETRIC_PROVIDER_NULL" with the fixed message.
        if (provider == null || availability != BiometricAvailability.AVAILABLE) {
            val errorCode = availability?.name ?: "BIOMETRIC_PROVIDER_NULL"
            val errorMessage = availability?.let { getAvailabilityMessage(it) }
                ?: "Biometric auth provider is not available"
            sendBiometricAuthResult(
                status = "FAILURE",
                errorCode = errorCode,
                errorMessage = errorMessage,
            )
            // The stored key is dropped for every unavailable state except when it is already
            // absent. With a null provider the safe call does nothing.
            if (availability != BiometricAvailability.BIOMETRIC_KEY_NOT_FOUND) {
                provider?.removeBiometricKey(tokenKey)
            }
            mutableUiState.update { it.copy(isError = true) }
            return
        }

        // Resetting before the prompt opens keeps attempts from an earlier run from turning on the
        // PIN button in this one.
        attemptCount = 0
        mutableUiState.update { it.copy(showBiometricPrompt = true) }

        // The callbacks are passed by position in this order: success, help, error.
        provider.authenticate(
            tokenKey,
            { token, bioToken -> onAuthSuccess(tokenKey, token, bioToken) },
            { message -> onAuthHelp(message) },
            { errCode, message, isCanceled -> onAuthError(errCode, message, isCanceled) },
        )
    }

    /**
     * bioToken is what the server verifies. token becomes the device id that is later stored
     * beside the next URL.
     */
    private fun onAuthSuccess(tokenKey: String, token: String?, bioToken: String?) {
        attemptCount += 1
        // A success without a bio token counts as a failure, and the key is removed so the next
        // start cannot reuse it.
        if (bioToken == null) {
            sendBiometricAuthResult(
                status = "FAILURE",
                errorCode = "BIOMETRIC_TOKEN_NULL",
                errorMessage = "Biometric authentication succeeded but token is null",
            )
            biometricAuthProvider?.removeBiometricKey(tokenKey)
            mutableUiState.update {
                it.copy(showBiometricPrompt = false, isError = true)
            }
            return
        }
        mutableUiState.update {
            it.copy(
                showBiometricPrompt = false,
                promptDescription = BiometricPromptDescription.Initial,
            )
        }
        // A null token becomes an empty device id rather than stopping verification.
        verifyBiometric(tokenKey, bioToken, token ?: "")
    }

    private fun onAuthHelp(message: String?) {
        // A help callback, such as an unrecognised finger, counts as an attempt. A blank message
        // is turned into null so that Fail carries no text.
        attemptCount += 1
        mutableUiState.update {
            it.copy(
                promptDescription = BiometricPromptDescription.Fail(
                    message?.takeIf { value -> value.isNotBlank() },
                ),
            )
        }
    }

    private fun onAuthError(errCode: String, message: String?, isCanceled: Boolean) {
        // The raw code is appended in parentheses. For example, "USER_CANCELED" is logged as
        // "BIOMETRIC_USER_CANCELLED(USER_CANCELED)", and "LOCKOUT" is logged as
        // "BIOMETRIC_AUTH_ERROR(LOCKOUT)".
        val isUserCanceled = errCode == "USER_CANCELED"
        sendBiometricAuthResult(
            status = "FAILURE",
            errorCode = (if (isUserCanceled) {
                "BIOMETRIC_USER_CANCELLED"
            } else {
                "BIOMETRIC_AUTH_ERROR"
            }) + "($errCode)",
            errorMessage = message ?: "Biometric authentication failed or was cancelled",
        )
        // The PIN option appears once the user has made at least one attempt or has cancelled. An
        // error with attemptCount 0 that is not a cancel leaves it hidden.
        mutableUiState.update {
            it.copy(
                isError = true,
                showUsePinButton = attemptCount > 0 || isUserCanceled,
                showBiometricPrompt = false,
            )
        }
    }

    private fun verifyBiometric(tokenKey: String, touchIdKey: String, deviceUUID: String) {
        // Loading is set before the launch, and each result branch below clears it again.
        mutableUiState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {
            val request = VerifyBiometricRequest(
                touchIdKey,
                clientId,
                sessionId,
            )

            when (val result = biometricRepository.verifyBiometric(request)) {
                is Result.Success -> {
                    val nextUrl = result.data.nextAction
                    handleNextUrl(nextUrl, deviceUUID)
                }
                is Result.Error -> {
                    val networkException = result.exception as? NetworkException
                    // Server-coded errors keep their own code and message. Any other exception is
                    // logged as VERIFY_API_ERROR with the exception's message.
                    val errorCode = networkException?.errorCode ?: "VERIFY_API_ERROR"
                    val errorMessage = networkException?.errorMessage
                        ?: result.exception.message
                    sendBiometricAuthResult(
                        status = "FAILURE",
                        errorCode = errorCode,
                        errorMessage = errorMessage,
                    )
                    // The key is discarded only when the server returned an error code. An
                    // exception without a code leaves the key in place for another try.
                    if (networkException?.errorCode != null) {
                        biometricAuthProvider?.removeBiometricKey(tokenKey)
                    }
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.exception.message,
                            showErrorDialog = true,
                        )
                    }
                }
                else -> {
                    // Any other Result kind only clears loading. Nothing is logged and no error is
                    // shown.
                    mutableUiState.update {
                        it.copy(isLoading = false)
                    }
                }
            }
        }
    }

    /**
     * The parsed URI is checked for the special open host. For example, a URI whose host is open
     * and whose nextUrl query holds a target emits NavigateToNext with that target.
     */
    private fun handleNextUrl(nextUrl: String?, deviceId: String?) {
        val parsedUri = nextUrl?.let(Uri::parse)
        // An "open" link carries its destination in the nextUrl query parameter.
        when (parsedUri?.host) {
            "open" -> {
                val innerNextUrl = parsedUri.getQueryParameter("nextUrl")
                // A missing or empty inner URL falls through to the general path, which stores the
                // whole outer URL.
                if (!innerNextUrl.isNullOrEmpty()) {
                    sendBiometricAuthResult("SUCCESS")
                    mutableUiState.update { it.copy(isLoading = false) }
                    eventChannel.trySend(BiometricEvent.NavigateToNext(innerNextUrl))
                    return
                }
            }
        }

        // Any other non-null URL is kept in state together with the device id for the screen to
        // act on, instead of being sent as an event.
        if (nextUrl != null) {
            sendBiometricAuthResult("SUCCESS")
            mutableUiState.update {
                it.copy(
                    isLoading = false,
                    nextUrl = nextUrl,
                    nextUrlDeviceId = deviceId,
                )
            }
        } else {
            sendBiometricAuthResult(
                status = "FAILURE",
                errorCode = "NEXT_URL_NULL",
                errorMessage = "Verification succeeded but next url is null",
            )
            mutableUiState.update { it.copy(isLoading = false, isError = true) }
        }
    }

    fun cancelAuthentication() {
        biometricAuthProvider?.cancelAuthentication()
    }

    /**
     * The prompt flag is cleared before the provider is cancelled, so the screen hides the prompt
     * even if no provider exists.
     */
    fun resetAuthentication() {
        mutableUiState.update {
            it.copy(showBiometricPrompt = false)
        }
        cancelAuthentication()
    }

    fun showErrorState() {
        // Keeps the error state but closes the dialog that verifyBiometric opened.
        mutableUiState.update { it.copy(isError = true, showErrorDialog = false) }
    }

    private fun sendBiometricAuthImpression() {
        // Logging runs in viewModelScope, so it does not hold up the caller and stops if the
        // ViewModel is cleared.
        viewModelScope.launch {
            val impression = CoupayBiometricAuthImpression.Builder()
                .setBiometricType("ANDROID")
                .build()
            loggingRepository.logImpression(
                mergeLoggingInfo(impression.toLoggingInfo(), loggingParams),
            )
        }
    }

    private fun sendBiometricAuthResult(
        status: String,
        errorCode: String? = null,
        errorMessage: String? = null,
    ) {
        // The same builder is used for success and failure results. errorCode and errorMessage
        // stay null on success.
        viewModelScope.launch {
            val click = CoupayBiometricAuthResult.Builder()
                .setBiometricType("ANDROID")
                .setStatus(status)
                .setErrorCode(errorCode)
                .setErrorMessage(errorMessage)
                .setAttemptCount(attemptCount)
                .build()
            loggingRepository.logClick(
                mergeLoggingInfo(click.toLoggingInfo(), loggingParams),
            )
        }
    }

    companion object {
        /**
         * Maps availability to the text used only in failure logs. AVAILABLE never reaches this
         * from startAuthentication. Because the when has no else branch, adding a new enum value
         * requires a new branch here.
         */
        private fun getAvailabilityMessage(availability: BiometricAvailability): String {
            return when (availability) {
                BiometricAvailability.AVAILABLE -> "Biometric is available"
                BiometricAvailability.HARDWARE_NOT_SUPPORTED -> "Biometric hardware is not supported"
                BiometricAvailability.FINGERPRINT_NOT_ENROLLED -> "No fingerprint enrolled on device"
                BiometricAvailability.NOT_SECURE_KEYGUARD -> "Device keyguard is not secure"
                BiometricAvailability.BIOMETRIC_KEY_NOT_FOUND -> "No biometric key found for the given token key"
                BiometricAvailability.KEYSTORE_KEY_INVALID -> "Keystore key is invalid or has been invalidated"
            }
        }
    }
}
