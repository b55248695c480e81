/*
 * Holds an authorization code; the nonce is optional and defaults to null.
 */
package com.telvilia.mobile.auth.model.vo

import com.telvilia.mobile.foundation.dto.VO

data class AuthorizationInfo(
    val authorizationCode: String,
    val nonce: String? = null
) : VO
