/*
 * Request body for biometric verification; Gson serialises coupayUserAgent under the JSON key
 * userAgent.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.google.gson.annotations.SerializedName

data class VerifyBiometricRequest(
    val biometricAuthKey: String,
    val payAuthTempKey: String? = null,
    val payTransactionId: String? = null,
    @SerializedName("userAgent")
    val coupayUserAgent: String = "",
)
