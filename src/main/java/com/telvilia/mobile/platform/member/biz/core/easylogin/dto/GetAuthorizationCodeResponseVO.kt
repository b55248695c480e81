/*
 * Response to an authorization-code request: a result code, a message and the login payload, all
 * nullable.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.DTO

data class GetAuthorizationCodeResponseVO(
    val code: String? = null,
    val message: String? = null,
    val data: LoginResponseFromAuthServiceResponse? = null,
) : DTO
