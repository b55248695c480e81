/*
 * Forwards each FingerprintManagerCompat authentication event to the wrapped CallbackProxy with
 * its arguments unchanged. This lets the proxy receive failures, help hints, errors and results.
 */
package com.telvilia.mobile.platform.member.biometric

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

class FingerprintManagerAuthenticationCallbackAdapter(
    private val callback: FingerprintManagerAuthenticator.CallbackProxy
) : FingerprintManagerCompat.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        callback.onError(errorCode, errString)
    }

    override fun onAuthenticationFailed() {
        callback.onFailed()
    }

    /**
     * The help string may be null and is passed on as is.
     */
    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
        callback.onHelp(helpCode, helpString)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        callback.onSucceeded(result)
    }
}
