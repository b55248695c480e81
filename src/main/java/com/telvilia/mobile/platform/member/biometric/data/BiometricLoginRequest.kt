/*
 * Builds the biometric login payload: the signed challenge sits in the nested info, while request
 * type, channel and platform take fixed defaults.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.util.generateNonce

data class BiometricLoginRequest(
    val requestType: String = "BIOMETRIC",
    val biometricLoginInfo: BiometricLoginInfo,
    @Deprecated("clean it when 100614 launch to B")
    val memberId: String = "",
    val channel: String = "COUPANG",
    val platform: String = "APP",
    val nonce: String? = generateNonce()
) : VO {
    data class BiometricLoginInfo(
        val challenge: String,
        val credentialId: String,
        val sign: String,
        val signAlgorithm: String
    ) : VO
}
