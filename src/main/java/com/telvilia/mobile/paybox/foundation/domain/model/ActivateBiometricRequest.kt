/*
 * Request body for biometric activation, carrying a secure token and a user agent.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.google.gson.annotations.SerializedName

data class ActivateBiometricRequest(
    val secureToken: String,
    @SerializedName("userAgent") val coupayUserAgent: String = ""
)
