/*
 * Immutable value object for an easy-login request; every field has a default, so callers pass
 * only what differs.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.util.NonceUtilKt.generateNonce

/**
 * When nonce is omitted, generateNonce() runs for each new instance, but copy() keeps the existing
 * nonce.
 */
data class EasyLoginRequestVO(
    val requestType: String = "REFRESH_TOKEN",
    val channel: String = "COUPANG",
    val platform: String = "APP",
    val memberId: String = "",
    val refreshToken: String = "",
    val rememberMe: Boolean = false,
    val nonce: String? = generateNonce(),
    val clientLanguage: String? = null,
    val easyLoginSource: String? = null
) : VO
