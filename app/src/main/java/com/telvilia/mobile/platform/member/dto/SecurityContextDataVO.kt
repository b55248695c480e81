/*
 * Holds an optional state, OAuth session id and nonce for a login exchange.
 */
package com.telvilia.mobile.platform.member.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class SecurityContextDataVO (
        val state : String? = null,
        val oAuthSessionId : String? = null,
        val nonce : String? = null
) : VO, Serializable
