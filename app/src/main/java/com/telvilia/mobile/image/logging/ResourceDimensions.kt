/*
 * Holds a byte count with an optional width and height, and renders the size as text.
 */
package com.telvilia.mobile.image.logging

data class ResourceDimensions(
    val byteCount: Long,
    val width: Int?,
    val height: Int?
) {

    val dimensionsText: String
        get() = when {
            // Only both null gives "unknown"; a single null still prints, e.g. "nullx40".
            width == null && height == null -> "unknown"
            else -> "${width}x$height"
        }
}
