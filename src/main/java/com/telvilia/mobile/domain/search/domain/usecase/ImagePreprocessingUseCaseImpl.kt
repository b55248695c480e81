/*
 * Preprocesses an image for object detection, either from a camera bitmap or from a Uri, and
 * packages the result with its timing. Each method times only the preprocessor call with
 * measureTimedValue. It then wraps the buffer, the source bitmap and that bitmap's pixel size into
 * a PreProcessingResult.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import kotlin.time.measureTimedValue

class ImagePreprocessingUseCaseImpl(
    private val preprocessor: ObjectDetectorImagePreprocessor,
) : ImagePreprocessingUseCase {
    /**
     * The size and originalBitmap come from the caller's bitmap, so they describe the image before
     * preprocessing, not the buffer.
     */
    override fun preprocessBitmapCapturedByCamera(bitmap: Bitmap): PreProcessingResult {
        val (result, duration) =
            measureTimedValue {
                preprocessor.preprocessBitmap(bitmap)
            }
        return PreProcessingResult(
            buffer = result,
            originalSize = Size(bitmap.width, bitmap.height),
            originalBitmap = bitmap,
            duration = duration,
        )
    }

    /**
     * preprocessFromUri returns a pair of the buffer and the decoded bitmap. The size is taken
     * from that decoded bitmap, because no bitmap exists before the call.
     */
    override fun preprocessBitmapFromUri(uri: Uri): PreProcessingResult {
        val (result, duration) =
            measureTimedValue {
                preprocessor.preprocessFromUri(uri)
            }
        return PreProcessingResult(
            buffer = result.first,
            originalSize = Size(result.second.width, result.second.height),
            originalBitmap = result.second,
            duration = duration,
        )
    }
}
