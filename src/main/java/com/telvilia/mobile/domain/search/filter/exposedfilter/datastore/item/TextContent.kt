/*
 * Holds a text value and optional per-state text colors.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item

data class TextContent(
    val value: String,
    val textColor: StateColor?,
)
