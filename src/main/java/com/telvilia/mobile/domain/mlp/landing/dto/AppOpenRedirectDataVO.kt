/*
 * Carries an optional target app schema, defaulting to null.
 */
package com.telvilia.mobile.domain.mlp.landing.dto

import com.telvilia.mobile.foundation.dto.VO

data class AppOpenRedirectDataVO(
    val targetAppSchema: String? = null
) : VO
