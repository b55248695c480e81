/*
 * Holds the data for a password verification request: the encrypted password with its modulus and
 * exponent, the keypad token, and device and app biometric flags.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes coupayUserAgent under the JSON key userAgent, and any optional field left out takes
 * the default shown.
 */
data class VerifyPasswordRequest(
    val modulus: String,
    val exponent: String,
    val encryptedPassword: String,
    val numberKeypadToken: String,
    val checkboxType: String? = null,
    val checkboxStatusType: String,
    val deviceBiometricOn: Boolean,
    val deviceBiometricSupport: Boolean,
    val appBiometricOn: Boolean = true,
    val deviceBiometricType: String,
    val hasBiometricKey: Boolean,
    val voiceOverKeypadOn: Boolean,
    val payAuthTempKey: String? = null,
    val payTransactionId: String? = null,
    @SerializedName("userAgent")
    val coupayUserAgent: String = ""
)
