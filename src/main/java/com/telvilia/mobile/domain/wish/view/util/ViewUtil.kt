/*
 * Reports a view's global visible rect, or null when no part of it is visible, and checks the view
 * against its parent View with a DetectionStrategy.
 */
package com.telvilia.mobile.domain.wish.view.util

import android.graphics.Rect
import android.view.View

fun View.globalVisibleRectOrNull(): Rect? = getGlobalVisibleRectOrNull(this)

internal fun View.checkAppearsOn(other: View, detectionStrategy: DetectionStrategy): Boolean {
    return with(detectionStrategy) { appearsOn(other) }
}

fun View.appearsOnParent(detectionStrategy: DetectionStrategy = DetectionStrategies.CENTER_POINT): Boolean {
    // If there is no parent, or the parent is not a View, the result is false.
    return (parent as? View)?.let { parentView ->
        checkAppearsOn(parentView, detectionStrategy)
    } ?: false
}

private fun getGlobalVisibleRectOrNull(view: View): Rect? {
    val visibleRect = Rect()
    return if (view.getGlobalVisibleRect(visibleRect)) visibleRect else null
}
