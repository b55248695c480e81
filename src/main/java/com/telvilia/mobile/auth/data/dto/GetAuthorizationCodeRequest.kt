/*
 * Request data for an authorization code; all four fields default to null, so callers may leave
 * any unset.
 */
package com.telvilia.mobile.auth.data.dto

import com.telvilia.mobile.foundation.dto.DTO

data class GetAuthorizationCodeRequest(
        val loginChallenge: String? = null,
        val loginSessionId: String? = null,
        val clientPcid: String? = null,
        val service: String? = null
) : DTO
