/*
 * Holds the market-switch API reply: an optional code and message, and nullable token data.
 */
package com.telvilia.mobile.platform.member.marketswitch.data

import com.telvilia.mobile.foundation.dto.VO

data class MarketSwitchResponse(
        val code: String? = null,
        val message: String? = null,
        val data: AccessTokenResponse?
) : VO
