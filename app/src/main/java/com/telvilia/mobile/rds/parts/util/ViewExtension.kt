/*
 * Extension helpers for Android views: recursive enabling of a view tree, enlarging a view's tap
 * area through its parent's TouchDelegate, visibility setters that skip redundant writes, and
 * null-tolerant screen-fill and visibility checks.
 */
package com.telvilia.mobile.rds.parts.util

import android.content.Context
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

fun ViewGroup?.setChildrenEnabled(enabled: Boolean) {
    this?.run {
        for (i in 0 until childCount) {
            getChildAt(i).let {
                it.isEnabled = enabled
                if (it is ViewGroup) it.setChildrenEnabled(enabled)
            }
        }
    }
}

/**
 * touch target expansion
 */
fun View.extendTouchArea(rect: Rect) {
    // Posting waits until after layout, so the hit rect holds real bounds.
    post { applyTouchDelegate(rect) }
}

/**
 * The parent keeps only one touch delegate, so a later call on any sibling replaces it.
 */
private fun View.applyTouchDelegate(rect: Rect) {
    val parentRect = Rect()
    getHitRect(parentRect)
    parentRect.apply {
        // Each side of rect is an outward margin; top 10 moves the hit area up 10 px.
        top -= rect.top
        bottom += rect.bottom
        left -= rect.left
        right += rect.right
    }
    (parent as? ViewGroup)?.touchDelegate = TouchDelegate(parentRect, this)
}

fun View.setGone() {
    if (visibility == View.GONE) return
    visibility = View.GONE
}

fun View.setInvisible() {
    if (visibility == View.INVISIBLE) return
    visibility = View.INVISIBLE
}

/**
 * A null view counts as height 0.
 */
fun View?.isHeightFillingScreen(context: Context) = (this?.height
        ?: 0) >= context.getScreenLongSide() - context.getStatusBarHeight()

fun View?.isFullyVisible(): Boolean {
    val rect = Rect()
    return if (this?.getLocalVisibleRect(rect) == true) {
        // Only bottom clipping is checked here.
        height == rect.bottom
    } else {
        false
    }
}

fun View.setVisible() {
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
}

fun View?.show() {
    this?.setVisible()
}

fun View?.hide() {
    this?.setGone()
}
