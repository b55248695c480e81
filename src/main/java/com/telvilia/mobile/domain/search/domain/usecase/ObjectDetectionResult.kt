/*
 * Holds the outcome of an object detection run: either a failure with optional model details, or a
 * success with the input bitmap, its detections and the time spent in each stage.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import android.graphics.Bitmap
import com.telvilia.mobile.domain.search.domain.repository.ObjectDetectorRepository.ObjectDetectionModelInfo

sealed class ObjectDetectionResult {
    /**
     * Only the throwable is required, since modelInfo defaults to null and both flags default to
     * false.
     */
    data class Error(
        val error: Throwable,
        val modelInfo: ObjectDetectionModelInfo? = null,
        val isFromDynamicModule: Boolean = false,
        val isFromFreshInstall: Boolean = false,
    ) : ObjectDetectionResult()

    /**
     * Every timing field is a plain Long, and only inferenceTimeMillis and waitingTimeMillis name
     * their unit.
     */
    data class Success(
        val inputImage: Bitmap,
        val detectedObjects: List<*>,
        val modelInfo: ObjectDetectionModelInfo,
        val isFromDynamicModule: Boolean,
        val inferenceTimeMillis: Long,
        val timeToLoadModel: Long,
        val preprocessingTime: Long,
        val postProcessingTime: Long,
        val waitingTimeMillis: Long,
        val isFromFreshInstall: Boolean,
    ) : ObjectDetectionResult()
}
