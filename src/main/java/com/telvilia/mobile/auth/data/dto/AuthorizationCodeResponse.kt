/*
 * Result of the authorization-code calls; every field is nullable and defaults to null.
 */
package com.telvilia.mobile.auth.data.dto

import com.telvilia.mobile.foundation.dto.DTO

data class AuthorizationCodeResponse(
        val authorizationCode: String? = null,
        val callbackUrl: String? = null,
        val nonce: String? = null
) : DTO
