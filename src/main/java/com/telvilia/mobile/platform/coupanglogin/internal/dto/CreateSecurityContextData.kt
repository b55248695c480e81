package com.telvilia.mobile.platform.coupanglogin.internal.dto

/**
 * @param oauthSessionId OAuth 세션 식별자
 * @param nonce 인증 요청 시 전달한 파라미터
 */
internal data class CreateSecurityContextData(
    val oauthSessionId: String? = null,
    val nonce: String? = null,
) : DTO
