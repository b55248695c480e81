/*
 * Adapts a fingerprint helper to the payment biometric provider interface, passing key,
 * availability and migration queries straight through to the helper. Registration and
 * authentication each check availability first. They then build an anonymous callback that turns
 * helper events into the caller's onFail/onError string codes, and ask the helper to start
 * listening with it. Failed attempts and help events go to onFail. Errors go to onError with a
 * name from toErrorName, and a false start result is reported as START_LISTENING_FAILED.
 * cancelAuthentication asks the helper to stop listening.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.telvilia.mobile.paybox.foundation.config.BiometricAuthProvider
import com.telvilia.mobile.paybox.foundation.config.BiometricAvailability
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.internal.fingerprint.FingerprintHelper
import java.security.InvalidKeyException

/**
 * [BiometricAuthProvider]의 구현체.
 * [FingerprintHelper]에 인증 로직을 위임하고, 콜백을 Paybox 규격에 맞게 변환합니다.
 */
class BiometricAuthProviderImpl(
    private val fingerprintHelper: FingerprintHelper,
    private val context: Context
) : BiometricAuthProvider {

    /**
     * True only when the helper reports AVAILABLE; any other code, such as no hardware, nothing
     * enrolled or an insecure keyguard, gives false.
     */
    override fun isBiometricAvailable(): Boolean {
        return fingerprintHelper.checkAuthAvailable() == FingerprintHelper.AuthAvailableCode.AVAILABLE
    }

    override fun hasBiometricKey(userId: String?): Boolean {
        return fingerprintHelper.hasKey(userId)
    }

    override fun isBiometricAuthReady(userId: String?): Boolean {
        return fingerprintHelper.isAuthReady(userId)
    }

    /**
     * A null new user id skips migration entirely, while a null old id is still passed through to
     * the helper.
     */
    override fun migrateBiometricKeyIfNeeded(oldUserId: String?, newUserId: String?) {
        if (newUserId != null) {
            fingerprintHelper.migrateKey(oldUserId, newUserId)
        }
    }

    override fun removeBiometricKey(userId: String?) {
        fingerprintHelper.removeKey(userId)
    }

    /**
     * onAuthenticated receives a register function rather than data; the caller invokes it with a
     * user id and key to store, and gets back the Boolean that registerKey returns.
     */
    override fun startBiometricRegistration(
        onAuthenticated: ((String?, String) -> Boolean) -> Unit,
        onFail: (String?) -> Unit,
        onError: (errorName: String, errorMessage: String?, isFinal: Boolean) -> Unit
    ) {
        // Unavailability is reported as a non-final error and no listener is started.
        if (!isBiometricAvailable()) {
            onError("BIOMETRIC_UNAVAILABLE", "Biometric not available", false)
            return
        }
        val callback = object : FingerprintHelper.SelfCanceledCallback {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                // Registering the key needs this cipher, so a success without one cannot be used
                // and is reported as ETC_ERROR.
                val cipher = result.cryptoObject?.cipher
                if (cipher == null) {
                    onError("ETC_ERROR", "CryptoObject or Cipher is null", false)
                    return
                }

                // The lambda captures the cipher and context, so the key is stored only if and
                // when the caller invokes it.
                onAuthenticated { userId, touchIdKey ->
                    fingerprintHelper.registerKey(context, cipher, userId, touchIdKey)
                }
            }

            override fun onAuthenticationError(
                isFinal: Boolean,
                errorCode: Int,
                errString: CharSequence?
            ) {
                onError(toErrorName(errorCode), errString?.toString(), isFinal)
            }

            override fun onAuthenticationFailed() {
                onFail(null)
            }

            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                // Help messages count as a non-fatal failure carrying the help text, whereas
                // onAuthenticationFailed passes null.
                onFail(helpString?.toString())
            }
        }

        // An InvalidKeyException thrown while starting registration is turned into ETC_ERROR
        // instead of reaching the caller.
        try {
            val listening = fingerprintHelper.startRegistration(callback)
            if (!listening) {
                onError("START_LISTENING_FAILED", "Failed to start biometric listener", false)
            }
        } catch (e: InvalidKeyException) {
            onError("ETC_ERROR", e.message, false)
        }
    }

    /**
     * Checks run in order: device availability, then a stored key for the user, then key validity,
     * and the first failing check decides the result. For example, a device with a stored key that
     * fails isKeyValid yields KEYSTORE_KEY_INVALID.
     */
    override fun getBiometricAvailability(userId: String?): BiometricAvailability {
        // This when has no else branch, so it must cover every AuthAvailableCode; adding a code
        // requires a new branch here.
        return when (fingerprintHelper.checkAuthAvailable()) {
            FingerprintHelper.AuthAvailableCode.AVAILABLE -> {
                if (!fingerprintHelper.hasKey(userId)) {
                    // 생체인증 등록 정보 확인
                    BiometricAvailability.BIOMETRIC_KEY_NOT_FOUND
                } else if (!fingerprintHelper.isKeyValid()) {
                    // 키 유효성 검사
                    BiometricAvailability.KEYSTORE_KEY_INVALID
                } else {
                    // 모든 조건 만족 -> 사용 가능
                    BiometricAvailability.AVAILABLE
                }
            }
            FingerprintHelper.AuthAvailableCode.HARDWARE_NOT_SUPPORTED -> BiometricAvailability.HARDWARE_NOT_SUPPORTED
            FingerprintHelper.AuthAvailableCode.FINGERPRINT_NOT_ENROLLED -> BiometricAvailability.FINGERPRINT_NOT_ENROLLED
            FingerprintHelper.AuthAvailableCode.NOT_SECURE_KEYGUARD -> BiometricAvailability.NOT_SECURE_KEYGUARD
        }
    }

    override fun authenticate(
        userId: String?,
        onSuccess: (encryptedData: String?, keyIdentifier: String?) -> Unit,
        onFail: (message: String?) -> Unit,
        onError: (errorName: String, errorMessage: String?, isFinal: Boolean) -> Unit
    ) {
        if (!isBiometricAvailable()) {
            onError("BIOMETRIC_UNAVAILABLE", "Biometric not available", false)
            return
        }
        val callback = object : FingerprintHelper.TokenCallback {
            override fun onAuthenticationSucceeded(
                result: FingerprintManagerCompat.AuthenticationResult,
                usePinForEncryption: Boolean,
                encryptUiid: String?,
                touchIdKey: String?
            ) {
                // Only the encrypted id and key are forwarded; the result object and the
                // usePinForEncryption flag are dropped.
                onSuccess(encryptUiid, touchIdKey)
            }

            override fun onAuthenticationError(
                isFinal: Boolean,
                errorCode: Int,
                errString: CharSequence?
            ) {
                onError(toErrorName(errorCode), errString?.toString(), isFinal)
            }

            override fun onAuthenticationFailed() {
                onFail(null)
            }

            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                onFail(helpString?.toString())
            }

            override fun onEtcError() {
                onError("ETC_ERROR", "Unexpected biometric error", false)
            }
        }
        // Unlike registration, no exception is caught here, and a false return is reported as
        // START_LISTENING_FAILED.
        val listening = fingerprintHelper.startAuthentication(callback, userId)
        if (!listening)
            onError("START_LISTENING_FAILED", "Failed to start biometric listener", false)
    }

    override fun cancelAuthentication() {
        fingerprintHelper.stopListening()
    }

    override fun getDeviceUUID(): String {
        // Read from the payment singleton's config on every call.
        return CoupangPayment.getInstance().getConfig().uuid
    }

    // ── Helpers ──────────────────────────────────────────────────────────────
    companion object {
        /**
         * Maps the helper's integer error codes to names; any unlisted code, such as 6, becomes
         * "UNKNOWN(6)".
         */
        private fun toErrorName(errorCode: Int): String = when (errorCode) {
            1 -> "HW_UNAVAILABLE"
            2 -> "UNABLE_TO_PROCESS"
            3 -> "TIMEOUT"
            4 -> "NO_SPACE"
            5 -> "CANCELED"
            7 -> "LOCKOUT"
            8 -> "VENDOR"
            9 -> "LOCKOUT_PERMANENT"
            10 -> "USER_CANCELED"
            11 -> "NO_FINGERPRINTS"
            12 -> "HW_NOT_PRESENT"
            else -> "UNKNOWN($errorCode)"
        }

    }
}
