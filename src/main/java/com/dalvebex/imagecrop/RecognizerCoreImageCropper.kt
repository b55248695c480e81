/*
 * Converts the four corners, given clockwise from top-left, into the engine's point type and
 * returns the bitmap that Engine.warpBitmap produces for that quadrilateral.
 */
package com.dalvebex.imagecrop

import android.graphics.Bitmap
import android.graphics.Point

import com.dalvebex.idcr.Engine

class RecognizerCoreImageCropper : PosiImageCroppable {
    override fun crop(
        image: Bitmap,
        leftTop: Point,
        rightTop: Point,
        rightBottom: Point,
        leftBottom: Point
    ): Bitmap {
        val quad = listOf(leftTop, rightTop, rightBottom, leftBottom).map {
            com.dalvebex.idcr.data.Point(it.x, it.y)
        }

        return Engine.warpBitmap(image, quad)
    }
}
