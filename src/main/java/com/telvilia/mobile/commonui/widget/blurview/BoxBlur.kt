/*
 * Approximates a blur by repeating a box average three times: each round averages every pixel with
 * its neighbours up to radius away along the row into tmp, then along the column back into src, so
 * src holds the result after the loop. Each channel is averaged on its own with integer division.
 * The pixels are written into the input bitmap when it is mutable, otherwise into a mutable
 * ARGB_8888 copy.
 */
package com.telvilia.mobile.commonui.widget.blurview

import android.graphics.Bitmap

/**
 * A plain software blur: three horizontal and vertical box-blur passes over the bitmap's pixels.
 */
internal object BoxBlur {

    fun blur(bitmap: Bitmap, radius: Int): Bitmap {
        // A radius below 1 returns the input bitmap as it is, with no copy.
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val src = IntArray(w * h)
        bitmap.getPixels(src, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            pass(src, tmp, w, h, radius, horizontal = true)
            pass(tmp, src, w, h, radius, horizontal = false)
        }
        val out = if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        out.setPixels(src, 0, w, 0, 0, w, h)
        return out
    }

    private fun pass(input: IntArray, output: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0
                var red = 0
                var g = 0
                var b = 0
                var n = 0
                // The window is clamped to the line: with r = 2 at i = 0 it covers k = 0..2, so n
                // is 3 instead of 5 and edge pixels average fewer neighbours.
                for (k in maxOf(0, i - r)..minOf(length - 1, i + r)) {
                    val p = input[if (horizontal) line * w + k else k * w + line]
                    a += p ushr 24
                    red += (p shr 16) and 0xff
                    g += (p shr 8) and 0xff
                    b += p and 0xff
                    n++
                }
                output[if (horizontal) line * w + i else i * w + line] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }
}
