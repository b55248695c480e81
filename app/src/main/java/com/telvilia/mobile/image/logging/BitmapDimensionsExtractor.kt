/*
 * Reports a Bitmap's allocated byte size, width and height as ResourceDimensions for load logging.
 */
package com.telvilia.mobile.image.logging

import android.graphics.Bitmap

internal object BitmapDimensionsExtractor : ResourceDimensionsExtractor<Bitmap> {
    override fun extract(resource: Bitmap) = ResourceDimensions(
        byteCount = resource.allocationByteCount.toLong(),
        width = resource.width,
        height = resource.height
    )
}
