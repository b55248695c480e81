package com.telvilia.mobile.paybox.ui.feature.auth.model

/**
 * 인증 결과
 */
data class AuthResult(
    val type: String,
    val nextUrl: String?
)
