/*
 * Holds an image value string, an optional width and height, and optional per-state border colors.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item

data class ImageContent(
    val value: String,
    val width: Int?,
    val height: Int?,
    val borderColor: StateColor?,
)
