/*
 * Carries display data for one detected object: a nullable source rectangle, its box and dot in
 * view coordinates, processed coordinates, a score and a system-detection flag.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch.model

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

data class DetectedObjectViewInfo(
    val detectedObject: Rect?,
    val boundingBoxInView: RectF,
    val dotCenterInView: PointF,
    val postProcessedCoordinates: RectF,
    val confidentScore: Float,
    val isDetectedBySystem: Boolean
)
