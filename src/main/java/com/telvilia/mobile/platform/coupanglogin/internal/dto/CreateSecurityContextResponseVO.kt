package com.telvilia.mobile.platform.coupanglogin.internal.dto

/**
 * @param code OAuth Server 처리 결과 상세 코드
 * @param message 처리 결과 상세 메시지
 * @param data OAuth 데이터
 */
internal data class CreateSecurityContextResponseVO(
    val code: String? = null,
    val message: String? = null,
    val data: CreateSecurityContextData? = null,
) : DTO
