/*
 * Turns a Drawable into ResourceDimensions using its intrinsic width and height.
 */
package com.telvilia.mobile.image.logging

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

internal object DrawableDimensionsExtractor : ResourceDimensionsExtractor<Drawable> {
    /**
     * Only a BitmapDrawable has a byte count, taken from its bitmap's allocation size; any other
     * drawable reports 0.
     */
    override fun extract(resource: Drawable) = ResourceDimensions(
        byteCount = when (resource) {
            is BitmapDrawable -> resource.bitmap.allocationByteCount.toLong()
            else -> 0
        },
        width = resource.intrinsicWidth,
        height = resource.intrinsicHeight
    )
}
