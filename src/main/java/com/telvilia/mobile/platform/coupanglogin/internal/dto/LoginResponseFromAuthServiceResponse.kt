/*
 * This holds the nullable authorization code, result type and extension info that make up a
 * result's data payload.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

data class LoginResponseFromAuthServiceResponse(
    val authorizationCode: LoginResponseResult.AuthorizationCode? = null,
    val resultType: String? = null,
    val extensionInfo: LoginResponseResult.ExtensionInfo? = null,
) : DTO
