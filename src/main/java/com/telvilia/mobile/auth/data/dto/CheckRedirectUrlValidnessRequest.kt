/*
 * Input for redirect-URI validation; the redirect URI and client id are optional, and market is
 * required.
 */
package com.telvilia.mobile.auth.data.dto

import com.telvilia.mobile.foundation.dto.DTO

data class CheckRedirectUrlValidnessRequest(
        val redirectUri: String? = null,
        val clientId: String? = null,
        val market: String
) : DTO
