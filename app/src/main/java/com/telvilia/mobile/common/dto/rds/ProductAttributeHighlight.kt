/*
 * Pairs a type and value with an optional list of bars and a count of highlighted bars.
 */
package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.foundation.dto.VO

data class ProductAttributeHighlight(
        val type: String,
        val value: String,
        val highlightedBars: Int,
        val bars: List<String>?
) : VO
