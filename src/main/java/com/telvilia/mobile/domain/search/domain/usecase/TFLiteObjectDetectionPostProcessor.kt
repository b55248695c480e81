/*
 * Turns raw detector boxes into at most three view-space boxes for the image-search overlay,
 * falling back to one default box when none remain. processDetections runs the whole pipeline: it
 * drops weak or empty boxes and keeps the top three by score. It then suppresses overlapping boxes
 * and maps each survivor through imageCoordinatesTransformCalculator. Finally it drops tiny boxes
 * and orders the rest by distance from the image centre. The context is used only for the screen
 * density when sizing the fallback box.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import androidx.camera.view.PreviewView
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.ImageCoordinatesTransformCalculator
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.DetectedObjectViewInfo
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class TFLiteObjectDetectionPostProcessor(
    context: Context,
    private val imageCoordinatesTransformCalculator: ImageCoordinatesTransformCalculator
) : ObjectDetectorPostProcessor {

    companion object {
        /**
         * Applied to intersection divided by one box's own area rather than by the union, so 0.75
         * means one box is at least three-quarters covered by the other.
         */
        private const val IOU_SUPPRESSION_THRESHOLD = 0.75F
        private const val MIN_DETECTION_SCORE = 0.2F
        private const val MAX_DETECTIONS = 3
        /**
         * Compared directly with the mapped view coordinates in processDetections, with no density
         * scaling.
         */
        private const val MIN_DETECTION_SIZE_DP = 50
        /**
         * Scaled by density for the view-space fallback box, but used unscaled as a half-size in
         * image pixels for the image-space fallback box.
         */
        private const val DEFAULT_BOX_SIZE_DP = 100
    }

    /**
     * toViewInfo truncates boundingBox to integer image coordinates before mapping it, so it must
     * already be in image pixels.
     */
    data class Detection(
        val boundingBox: RectF,
        val score: Float,
        val classId: Int
    )

    private val appContext = context

    override fun processDetections(
        detections: List<Detection>,
        imageSize: Size,
        previewSize: Size,
        scaleType: PreviewView.ScaleType
    ): List<DetectedObjectViewInfo> {
        // Capping at three happens before suppression, so with scores 0.9, 0.8, 0.5 and 0.3 the
        // 0.3 box is gone even if suppression later removes others.
        val filteredDetections = detections
            .filter { it.score >= MIN_DETECTION_SCORE }
            .filter { det -> det.boundingBox.width() > 0 && det.boundingBox.height() > 0 }
            .sortedByDescending { it.score }
            .take(MAX_DETECTIONS)

        // Keeps the score-descending order, because survivors are collected by ascending index.
        val finalDetections = nonMaxSuppression(filteredDetections)

        val transformed = finalDetections.map { det ->
            toViewInfo(det, imageSize, previewSize, scaleType)
        }

        // A box passes if either side reaches the minimum, so a 60 by 10 box is kept.
        val validDetections = transformed.filter { info ->
            val box = info.boundingBoxInView
            val width = abs(box.right - box.left)
            val height = abs(box.bottom - box.top)
            width >= MIN_DETECTION_SIZE_DP || height >= MIN_DETECTION_SIZE_DP
        }

        // Distance is measured in image coordinates: with a 640x480 image the centre is (320,
        // 240), and a box centred at (330, 250) scores about 14.1. A null boundingBox sorts last.
        val sortedByCentrality = validDetections.sortedBy { detectionInfo ->
            detectionInfo.boundingBox?.let { box ->
                val centerX = (box.left + box.right) / 2.0
                val centerY = (box.top + box.bottom) / 2.0
                val imageCenterX = imageSize.width / 2.0
                val imageCenterY = imageSize.height / 2.0

                val dx = centerX - imageCenterX
                val dy = centerY - imageCenterY

                sqrt(dx * dx + dy * dy)
            } ?: Double.MAX_VALUE
        }

        // Guarantees callers never receive an empty list.
        if (sortedByCentrality.isEmpty()) {
            val defaultInfo = defaultViewInfo(imageSize, previewSize, scaleType)
            return listOf(defaultInfo)
        }

        return sortedByCentrality
    }

    /**
     * Compares every pair, and already-suppressed boxes still count against others. A box is
     * dropped when it overlaps significantly with a higher-scoring box, or with an equal-scoring
     * larger one. Boxes tied on both score and area are all kept.
     */
    private fun nonMaxSuppression(detections: List<Detection>): List<Detection> {
        if (detections.isEmpty()) return emptyList()

        val finalIndices = mutableListOf<Int>()

        for (i in detections.indices) {
            val currentBox = detections[i].boundingBox
            val currentScore = detections[i].score
            val currentArea = area(currentBox)

            var shouldSuppress = false
            for (j in detections.indices) {
                if (i == j) continue

                val otherBox = detections[j].boundingBox
                val otherScore = detections[j].score
                val otherArea = area(otherBox)

                // The ratio is taken both ways so that nesting is caught: a 10x10 box inside a
                // 100x100 box gives 1.0 one way and 0.01 the other.
                val intersectionOverCurrent = intersectionOverArea(currentBox, otherBox)
                val intersectionOverOther = intersectionOverArea(otherBox, currentBox)

                val isOverlapSignificant =
                    intersectionOverCurrent >= IOU_SUPPRESSION_THRESHOLD ||
                            intersectionOverOther >= IOU_SUPPRESSION_THRESHOLD

                if (isOverlapSignificant &&
                    (otherScore > currentScore || (otherScore == currentScore && otherArea > currentArea))) {
                    shouldSuppress = true
                    break
                }
            }

            if (!shouldSuppress) {
                finalIndices.add(i)
            }
        }

        return finalIndices.map { detections[it] }
    }

    /**
     * Clamps inverted rectangles, whose width times height can come out negative, to zero area.
     */
    private fun area(rect: RectF): Float = max(0F, rect.width() * rect.height())

    private fun intersectionOverArea(a: RectF, b: RectF): Float {
        val left = max(a.left, b.left)
        val top = max(a.top, b.top)
        val right = min(a.right, b.right)
        val bottom = min(a.bottom, b.bottom)
        // Boxes that only touch edges fall through and yield an intersection area of 0.
        if (right < left || bottom < top) return 0F
        val intersectionArea = (right - left) * (bottom - top)
        val areaA = area(a)
        return if (areaA == 0F) 0F else intersectionArea / areaA
    }

    private fun defaultViewInfo(
        imageSize: Size,
        viewSize: Size,
        scaleType: PreviewView.ScaleType
    ): DetectedObjectViewInfo {
        // Converts the dp constant to pixels with the display density.
        val sizePx = DEFAULT_BOX_SIZE_DP * appContext.resources.displayMetrics.density
        val halfSize = sizePx / 2f
        val centerX = viewSize.width / 2f

        // For FILL_CENTER the box centre sits at 30% of the view height; for other scale types it
        // sits at the middle.
        val centerY = when (scaleType) {
            PreviewView.ScaleType.FILL_CENTER -> viewSize.height * 0.3f
            else -> viewSize.height / 2f
        }

        val boxInfo = RectF(
            centerX - halfSize,
            centerY - halfSize,
            centerX + halfSize,
            centerY + halfSize
        )

        val center = PointF(centerX, centerY)

        // Spans 200 units on each axis around the image centre, regardless of density.
        val fallbackRectInImage = Rect(
            imageSize.width / 2 - DEFAULT_BOX_SIZE_DP,
            imageSize.height / 2 - DEFAULT_BOX_SIZE_DP,
            imageSize.width / 2 + DEFAULT_BOX_SIZE_DP,
            imageSize.height / 2 + DEFAULT_BOX_SIZE_DP
        )

        // The score is 0, and coordinatesNormalized reuses the view-space box.
        return DetectedObjectViewInfo(
            boundingBox = fallbackRectInImage,
            boundingBoxInView = boxInfo,
            centerInView = center,
            matchingScore = 0f,
            boundingFromRemoteApi = false,
            coordinatesNormalized = boxInfo
        )
    }

    private fun toViewInfo(
        detection: Detection,
        imageSize: Size,
        viewSize: Size,
        scaleType: PreviewView.ScaleType
    ): DetectedObjectViewInfo {
        // toInt truncates toward zero, so 10.9 becomes 10.
        val boundingBoxInImage = Rect(
            detection.boundingBox.left.toInt(),
            detection.boundingBox.top.toInt(),
            detection.boundingBox.right.toInt(),
            detection.boundingBox.bottom.toInt()
        )

        // The scale type decides how the image is cropped or letterboxed into the view, which
        // shifts the mapped coordinates.
        val mapped = imageCoordinatesTransformCalculator.mapToPreviewRect(
            boundingBoxInImage,
            imageSize,
            viewSize,
            scaleType
        )
        // The centre is the midpoint of the mapped view rectangle, not of the image box.
        val center = PointF((mapped.left + mapped.right) / 2f, (mapped.top + mapped.bottom) / 2f)

        return DetectedObjectViewInfo(
            boundingBox = boundingBoxInImage,
            boundingBoxInView = mapped,
            centerInView = center,
            matchingScore = detection.score,
            boundingFromRemoteApi = true,
            coordinatesNormalized = detection.boundingBox
        )
    }
}
