/*
 * This is the nullable code, message and payload that Gson fills from rData.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

data class GetAuthorizationCodeResponseVO(
    val code: String? = null,
    val message: String? = null,
    val data: LoginResponseFromAuthServiceResponse? = null,
) : DTO
