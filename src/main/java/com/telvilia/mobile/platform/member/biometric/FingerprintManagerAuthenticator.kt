/*
 * Runs fingerprint authentication through FingerprintManagerCompat behind a guide dialog.
 * authenticate only stores the callback and signature and shows the dialog; the sensor scan starts
 * later, when the dialog reports onShownAfterDelay, which wraps the stored signature in a
 * CryptoObject and routes results through a CallbackProxy. The proxy forwards each outcome to the
 * caller and closes the dialog on error or success. Dismissing the dialog cancels any running
 * scan. canAuthenticate is a separate precheck of hardware, enrollment and keyguard state.
 */
package com.telvilia.mobile.platform.member.biometric

import android.app.KeyguardManager
import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.platform.member.biometric.presentation.FingerprintGuideDialog
import com.telvilia.mobile.platform.member.biometric.presentation.FingerprintGuideUiCallback
import java.security.Signature

internal class FingerprintManagerAuthenticator(
        private val context: Context,
) : BiometricAuthenticator, FingerprintGuideUiCallback {

    /**
     * Null if the service cannot be cast; canAuthenticate then reports an unsecured keyguard
     * because of its != true check.
     */
    private val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
    private val fingerprintManager = FingerprintManagerCompat.from(context)

    private var guideDialog: FingerprintGuideDialog? = null
    /**
     * Set only while a scan runs; onDismiss cancels and drops it, so each onShownAfterDelay
     * creates a fresh one.
     */
    private var cancellationSignal: CancellationSignal? = null

    private var callback: BiometricAuthenticationCallback? = null
    private var signature: Signature? = null

    private fun showGuideDialog() {
        guideDialog = FingerprintGuideDialog.Builder(context, this).build()
        TouchHookDispatcher.showDialog(guideDialog)
    }

    override fun authenticate(callback: BiometricAuthenticationCallback, signature: Signature?) {
        this.callback = callback
        this.signature = signature

        showGuideDialog()
    }

    /**
     * Checks run in order and the first failing one wins, e.g. hardware present with no enrolled
     * fingerprints returns NoneEnrolled even if the keyguard is also unsecured.
     */
    override fun canAuthenticate(): BiometricAuthenticationStatus {
        return when {
            !fingerprintManager.isHardwareDetected -> {
                BiometricAuthenticationStatus.Error.HardwareNotSupported(
                        "No fingerprint hardware present"
                )
            }
            !fingerprintManager.hasEnrolledFingerprints() -> {
                BiometricAuthenticationStatus.Error.NoneEnrolled("No fingerprints enrolled")
            }
            keyguardManager?.isKeyguardSecure != true -> {
                BiometricAuthenticationStatus.Error.KeyGuardNotSecure("Keyguard is not secure")
            }
            else -> BiometricAuthenticationStatus.Success
        }
    }

    override fun onDismiss() {
        cancellationSignal?.cancel()
        cancellationSignal = null
        guideDialog = null
    }

    override fun onShownAfterDelay() {
        // If authenticate was never called there is no callback, and no scan starts.
        val callback = callback ?: return

        // A null signature gives a null CryptoObject, so the scan runs without binding a key.
        val cryptoObject = signature?.let(FingerprintManagerCompat::CryptoObject)
        cancellationSignal = CancellationSignal()
        // Flags are 0 and the handler is null; results reach the proxy through the adapter.
        fingerprintManager.authenticate(
                cryptoObject,
                0,
                cancellationSignal!!,
                FingerprintManagerAuthenticationCallbackAdapter(CallbackProxy(callback)),
                null
        )
    }

    /**
     * Inner class so it can reach the outer guideDialog; each instance keeps the callback captured
     * when its scan started.
     */
    inner class CallbackProxy(
            private val callback: BiometricAuthenticationCallback,
    ) {
        private fun clearGuideDialog() {
            guideDialog?.dismiss()
            guideDialog = null
        }

        fun onError(errorCode: Int, errString: CharSequence) {
            callback.onAuthenticationError(
                    fromErrorCode(errorCode, errString.toString())
            )
            callback.onAuthenticationProceeded(status = "error")
            clearGuideDialog()
        }

        fun onHelp(helpCode: Int, helpString: CharSequence?) {
            callback.onAuthenticationProceeded(status = "help")
            // Help keeps the dialog open and only shows the hint text.
            guideDialog?.setErrorMessage(helpString)
        }

        fun onSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            callback.onAuthenticationSucceeded(result.cryptoObject?.signature)
            callback.onAuthenticationProceeded(status = "success")
            clearGuideDialog()
        }

        fun onFailed() {
            // Failure leaves the dialog open, unlike error and success, and reports the status
            // before onAuthenticationFailed, the reverse of their order.
            callback.onAuthenticationProceeded(status = "fail")
            callback.onAuthenticationFailed()
            guideDialog?.setErrorMessage()
        }
    }
}
