package com.telvilia.mobile.domain.wish.view.util

import android.view.View

enum class DetectionStrategies : DetectionStrategy {
    // The view appears on the other view when its visible center lies inside the other's visible area.
    CENTER_POINT {
        override fun View.appearsOn(other: View): Boolean {
            // A view with no visible area on screen, on either side, yields false rather than
            // null.
            return other.globalVisibleRectOrNull()?.let { otherVisibleRect ->
                globalVisibleRectOrNull()?.let { viewVisibleRect ->
                    otherVisibleRect.contains(viewVisibleRect.centerX(), viewVisibleRect.centerY())
                }
            } ?: false
        }
    };
}
