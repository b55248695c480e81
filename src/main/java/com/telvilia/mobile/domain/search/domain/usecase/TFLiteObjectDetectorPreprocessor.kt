/*
 * Converts a bitmap or a content URI into the 192x192 RGB byte buffer used as detector input.
 * preprocessBitmap scales the given bitmap directly. preprocessFromUri decodes the image, reads
 * its EXIF orientation and rotates it upright before scaling, and returns the buffer together with
 * the full-size upright bitmap. Intermediate bitmaps are recycled once the buffer is filled, while
 * the caller's input and the returned bitmap are left alone.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.telvilia.mobile.foundation.util.L
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

class TFLiteObjectDetectorPreprocessor(
    context: Context
) : ObjectDetectorImagePreprocessor {

    companion object {
        private const val TFLITE_PREPROCESSOR = "TFLitePreprocessor"
        /**
         * Square model input side; the buffer holds 3 × 192 × 192 = 110,592 bytes.
         */
        private const val INPUT_SIZE = 192
        /**
         * Counts the bytes written per pixel: one each for R, G and B, with no alpha.
         */
        private const val BYTES_PER_CHANNEL = 3
    }

    private val appContext = context

    override fun preprocessBitmap(bitmap: Bitmap): ByteBuffer {
        val normalized = passThroughBitmap(bitmap)
        val scaled = scaleBitmap(normalized, INPUT_SIZE, INPUT_SIZE)
        val buffer = toInputBuffer(scaled)
        // Identity checks stop the caller's bitmap from being recycled, including when scaling
        // hands back the same instance.
        if (normalized !== bitmap) {
            normalized.recycle()
        }
        if (scaled !== normalized) {
            scaled.recycle()
        }
        return buffer
    }

    @Throws(IOException::class)
    override fun preprocessFromUri(uri: Uri): Pair<ByteBuffer, Bitmap> {
        val (rawBitmap, exifOrientation) = loadBitmapWithExif(uri)
        val rotatedBitmap = applyExifOrientation(rawBitmap, exifOrientation)
        val scaledBitmap = scaleBitmap(rotatedBitmap, INPUT_SIZE, INPUT_SIZE)
        val inputBuffer = toInputBuffer(scaledBitmap)
        // rotatedBitmap is never recycled here because it is returned to the caller.
        if (rawBitmap !== rotatedBitmap) {
            rawBitmap.recycle()
        }
        if (scaledBitmap !== rotatedBitmap) {
            scaledBitmap.recycle()
        }
        return inputBuffer to rotatedBitmap
    }

    private fun passThroughBitmap(source: Bitmap): Bitmap = source

    private fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    private fun toInputBuffer(bitmap: Bitmap): ByteBuffer {
        // Values are stored as raw 0–255 bytes with no float normalization.
        val inputBuffer = ByteBuffer.allocateDirect(BYTES_PER_CHANNEL * INPUT_SIZE * INPUT_SIZE)
        inputBuffer.order(ByteOrder.nativeOrder())

        // A non-ARGB_8888 bitmap is read through a temporary copy, which is recycled at the end.
        val src = if (bitmap.config != Bitmap.Config.ARGB_8888) {
            bitmap.copy(Bitmap.Config.ARGB_8888, false)
        } else {
            bitmap
        }

        val pixels = IntArray(INPUT_SIZE * INPUT_SIZE)
        // Reads exactly 192x192 pixels with a stride of 192, which holds because callers pass the
        // scaled bitmap.
        src.getPixels(pixels, 0, INPUT_SIZE, 0, 0, INPUT_SIZE, INPUT_SIZE)

        for (y in 0 until INPUT_SIZE) {
            for (x in 0 until INPUT_SIZE) {
                val value = pixels[y * INPUT_SIZE + x]
                // Alpha is discarded. toByte keeps the bit pattern, so 200 is stored as -56, which
                // reads back as 200 when treated as unsigned.
                val r = ((value shr 16) and 0xFF).toByte()
                val g = ((value shr 8) and 0xFF).toByte()
                val b = (value and 0xFF).toByte()

                // Logs only the top-left 3x3 pixels, nine lines per call.
                if (y < 3 && x < 3) {
                    L.f(TFLITE_PREPROCESSOR, "Pixel[$y,$x]: R=${r.toInt() and 0xFF} G=${g.toInt() and 0xFF} B=${b.toInt() and 0xFF}")
                }

                inputBuffer.put(r)
                inputBuffer.put(g)
                inputBuffer.put(b)
            }
        }

        // Rewinds so that the consumer reads from position 0 after the puts advanced it.
        inputBuffer.rewind()

        if (src !== bitmap) {
            src.recycle()
        }

        return inputBuffer
    }

    @Throws(IOException::class)
    private fun loadBitmapWithExif(uri: Uri): Pair<Bitmap, Int> {
        val inputStream = appContext.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open input stream for URI: $uri")

        // The stream is consumed by decoding, so the URI is opened again for EXIF.
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Cannot decode bitmap from URI: $uri")

        // A missing tag, a null stream or an IOException leaves the orientation as normal rather
        // than failing the load.
        var exifOrientation = ExifInterface.ORIENTATION_NORMAL
        try {
            appContext.contentResolver.openInputStream(uri)?.use { exifInputStream ->
                val exif = ExifInterface(exifInputStream)
                exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }?.let { exifOrientation = it }
        } catch (_: IOException) {
        }

        return bitmap to exifOrientation
    }

    /**
     * For orientations not listed below, the same bitmap instance is returned, which lets callers
     * skip recycling by identity. Transpose is a 90° rotation followed by a horizontal mirror, and
     * transverse is a -90° rotation followed by the same mirror.
     */
    fun applyExifOrientation(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }
            else -> return bitmap
        }

        // The last argument enables filtering, which smooths the transformed pixels.
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }
}
