/*
 * Contract for on-device object detection, with suspend methods to preload a model by file name,
 * run detection on a raw image buffer and release resources. Each detection call returns its
 * detections together with where the detector came from, the model's details and timing figures.
 */
package com.telvilia.mobile.domain.search.domain.repository

import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource
import java.nio.ByteBuffer

interface ObjectDetectorRepository {

    /**
     * Three values recording where the detector came from, stored in each result's detectorSource.
     */
    enum class ObjectDetectorSource {
        CACHE,
        LOCAL_FILE,
        REMOTE
    }

    suspend fun preloadModel(fileName: String)
    /**
     * Width and height are passed alongside the buffer because a ByteBuffer holds only bytes, not
     * image dimensions.
     */
    suspend fun getDetectionsFromImage(byteBuffer: ByteBuffer, width: Int, height: Int): OnDeviceInferenceResult
    suspend fun close()

    /**
     * Detections are typed as Any, so callers must cast each element.
     */
    data class OnDeviceInferenceResult(
        val detections: List<Any>,
        val detectorSource: ObjectDetectorSource,
        val modelInfo: ObjectDetectionModelInfo,
        val inferenceTimeMillis: Long,
        val isFromDynamicModule: Boolean,
        val waitingTimeMillis: Long,
        val isFromFreshInstall: Boolean
    )

    /**
     * Carried in each result as modelInfo, and modelSource uses the data source's own enum.
     */
    data class ObjectDetectionModelInfo(
        val fileName: String,
        val modelSource: ObjectDetectionModelDataSource.ModelSource,
        val timeToLoadModelInMilli: Long
    )
}
