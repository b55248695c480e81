/*
 * Result of biometric verification; both fields default to null when absent.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class VerifyBiometricContent(
    val verificationSuccess: Boolean? = null,
    val nextAction: String? = null,
)
