/*
 * Holds a badge's string value, integer size and color string.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item

data class BadgeContent(
    val value: String,
    val size: Int,
    val color: String,
)
