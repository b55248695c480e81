/*
 * Groups the legacy session's token, secret, update token, session key and refresh token, which
 * the repository copies into the member cache.
 */
package com.telvilia.mobile.platform.member.marketswitch.data

import com.telvilia.mobile.foundation.dto.VO

data class LegacyToken(
    val accessToken: String? = null,
    val accessTokenSecret: String? = null,
    val updateToken: String? = null,
    val sessionKey: String? = null,
    val refreshToken: String? = null
) : VO
