/*
 * Token result returned by the data source, with the legacy session already parsed into a
 * LegacyToken.
 */
package com.telvilia.mobile.platform.member.marketswitch.data

import com.telvilia.mobile.foundation.dto.VO

data class AccessTokenVO(
    val accessToken: String = "",
    val legacySessionInfo: LegacyToken? = null,
    val showDuplicatedInfo: Boolean? = null
) : VO
