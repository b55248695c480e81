/*
 * Carries an authorization code and callback URL, either of which may be null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.DTO

data class AuthorizationCodeFromAuthServiceResponse(
    val authorizationCode: String? = null,
    val callbackUrl: String? = null
): DTO
