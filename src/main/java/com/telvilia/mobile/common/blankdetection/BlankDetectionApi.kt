/*
 * Declares the contract for detecting blank screens in bitmaps: init with an application context,
 * then detect on a whole bitmap or detectWithScan over a grid of regions, and release when done.
 */
package com.telvilia.mobile.common.blankdetection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect

/**
 * Both detect methods are suspend functions and may return null instead of a result.
 */
interface BlankDetectionApi {

    /**
     * Releases the detector.
     */
    fun release()

    /**
     * Initializes the detector.
     * @param context from Application Context
     */
    fun init(context: Context)

    /**
     * bitmap -> blank detection
     */
    suspend fun detect(
        bitmap: Bitmap,
        labels: List<String>
    ): DetectionResult?

    /**
     * TFLite Based Region Scanning Blank Detection
     */
    suspend fun detectWithScan(
        bitmap: Bitmap,
        gridCols: Int = 3,
        gridRows: Int = 3,
        blankThreshold: Float = 0.08f,
        confidenceThreshold: Float = 0.5f,
        labels: List<String>
    ): ScanResult?

    data class DetectionResult(
        val isBlank: Boolean,
        val confidence: Float,
        val label: String,
        val allProbabilities: Map<String, Float>,
        val inferenceTimeMs: Double,
        val modelType: ModelType
    )

    /**
     * Besides the blank region and its confidence, this carries how many regions were scanned out
     * of the total, and optionally the scanned bitmap and the detection result for that region.
     */
    data class ScanResult(
        val hasBlankRegion: Boolean,
        val blankRegion: Rect?,
        val blankConfidence: Float,
        val scannedCount: Int,
        val totalRegions: Int,
        val inferenceTimeMs: Double,
        val scannedBitmap: Bitmap?,
        val scanDetectionResult: DetectionResult?,
        val modelType: ModelType
    )

    /**
     * Reported on both result types so callers can tell which kind of model produced them.
     */
    enum class ModelType { SINGLE_LABEL, MULTI_LABEL }
}
