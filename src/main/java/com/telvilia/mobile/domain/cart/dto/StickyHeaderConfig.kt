/*
 * Holds one optional fixed sticky header plus an optional list of section strings, both defaulting
 * to null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.foundation.dto.VO

data class StickyHeaderConfig(
    val fixedStickyHeader: String? = null,
    val canStickableSections: List<String>? = null
) : VO
