/*
 * Two result shapes under one sealed interface: one holds an authorization code and callback URL,
 * the other a redirect URL, all nullable.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.dto

internal sealed interface LoginResponseResult {

    data class AuthorizationCode(val authorizationCode: String? = null, val callbackUrl: String? = null) : LoginResponseResult,
        DTO

    data class ExtensionInfo(val redirectUrl: String? = null) : LoginResponseResult, DTO
}
