/*
 * Holds an optional authorization code and a result type string, both null when absent.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.DTO

data class LoginResponseFromAuthServiceResponse(
        val authorizationCode: AuthorizationCodeFromAuthServiceResponse? = null,
        val resultType: String? = null
) : DTO
