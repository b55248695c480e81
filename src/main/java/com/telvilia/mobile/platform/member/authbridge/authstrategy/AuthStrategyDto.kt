/*
 * Holds the raw strategy name and endpoint from the server, either of which may be null.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy

import com.telvilia.mobile.foundation.dto.DTO

data class AuthStrategyDto(val strategy: String? = null, val authEndpoint: String? = null) : DTO
