/*
 * Holds the authorization code and nonce, both required non-null strings.
 */
package com.telvilia.mobile.auth.model

import com.telvilia.mobile.foundation.dto.VO

data class SsoV3AuthorizationInfo(
    val authorizationCode: String,
    val nonce: String
) : VO
