/*
 * Carries a badge's text, text size and text color as a FilterBadge subtype.
 */
package com.telvilia.mobile.common.dto.search.filter

data class FilterTextBadge(
        val text: String?,
        val textSize: Int,
        val textColor: String?
) : FilterBadge()
