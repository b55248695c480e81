/*
 * Carries an access token, a duplicated-info flag and legacy session info as a plain string.
 */
package com.telvilia.mobile.platform.member.marketswitch.data

import com.telvilia.mobile.foundation.dto.VO

data class AccessTokenResponse(
    val accessToken: String? = null,
    val showDuplicatedInfo: Boolean = false,
    val legacySessionInfo: String? = null
) : VO
