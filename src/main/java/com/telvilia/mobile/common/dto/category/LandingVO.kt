package com.telvilia.mobile.common.dto.category

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Where a category leads: its type ("WEB", "SCHEME", "NONE"), the url to open and the title of the
 * opened page.
 */
data class LandingVO(
        val type: String? = null,
        val url: String? = null,
        val title: String? = null
) : Serializable, VO
