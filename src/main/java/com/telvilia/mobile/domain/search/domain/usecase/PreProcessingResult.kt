/*
 * Bundles the prepared input buffer with the image, its size and the preprocessing duration.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import android.graphics.Bitmap
import android.util.Size
import java.nio.ByteBuffer

data class PreProcessingResult(
    val inputBuffer: ByteBuffer,
    val imageSize: Size,
    val inputImage: Bitmap,
    val preprocessingTime: Long,
)
