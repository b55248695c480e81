/*
 * An image badge variant of FilterBadge, with its width and height.
 */
package com.telvilia.mobile.common.dto.search.filter

data class FilterImageBadge(
    val url: String?,
    val width: Int,
    val height: Int,
) : FilterBadge()
