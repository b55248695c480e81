/*
 * Base for the three trim-bar thumbs: it keeps a thumb's on-screen rect and its icon bounds, laid
 * out from a track position. Assigning position calls the subclass's layoutBackground to place
 * thumbRect, then centers drawableBounds on that rect. setHeight and setThumbWidth also re-lay-out
 * thumbRect, but drawableBounds move only when position is assigned. setTopPadding and
 * setDrawableSize just store values for the next layout, and the touch padding adjusts thumbRect
 * for hitTest.
 */
package com.telvilia.mobile.kvideo.editor.rangeseekbar

import android.graphics.Rect

sealed class Thumb {
    val thumbRect: Rect = Rect()
    val drawableBounds: Rect = Rect()

    private var thumbWidth: Int = 0
    private var height: Int = 0
    private var topPadding: Int = 0
    private var drawableWidth: Int = 0
    private var drawableHeight: Int = 0
    private var touchPaddingLeft: Int = 0
    private var touchPaddingTop: Int = 0
    private var touchPaddingRight: Int = 0
    private var touchPaddingBottom: Int = 0

    var offsetX: Int = 0
    /**
     * This is a track pixel, not a view pixel; layoutBackground adds offsetX when building the
     * rect.
     */
    var position: Float = 0f
        set(value) {
            field = value
            layoutBackground(thumbRect, value, thumbWidth, height, topPadding)
            updateDrawableBounds()
        }

    init {
        updateDrawableBounds()
    }

    private fun updateDrawableBounds() {
        val left = thumbRect.centerX() - drawableWidth / 2
        val top = thumbRect.centerY() - drawableHeight / 2
        val right = thumbRect.centerX() + drawableWidth / 2
        val bottom = thumbRect.centerY() + drawableHeight / 2

        drawableBounds.set(left, top, right, bottom)
    }

    protected abstract fun layoutBackground(
        backgroundRect: Rect,
        positionPixel: Float,
        width: Int,
        height: Int,
        topPadding: Int
    )

    /**
     * Each padding is added to its matching edge, so a negative left value or a positive right
     * value widens the hit area.
     */
    fun hitTest(x: Float, y: Float): Boolean {
        val hitRect = Rect(
            thumbRect.left + touchPaddingLeft,
            thumbRect.top + touchPaddingTop,
            thumbRect.right + touchPaddingRight,
            thumbRect.bottom + touchPaddingBottom
        )
        return hitRect.contains(x.toInt(), y.toInt())
    }

    fun setDrawableSize(width: Int, height: Int) {
        drawableWidth = width
        drawableHeight = height
    }

    fun setHeight(height: Int) {
        this.height = height
        layoutBackground(thumbRect, position, thumbWidth, height, topPadding)
    }

    fun setTopPadding(topPadding: Int) {
        this.topPadding = topPadding
    }

    fun setTouchPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        this.touchPaddingLeft = paddingLeft
        this.touchPaddingTop = paddingTop
        this.touchPaddingRight = paddingRight
        this.touchPaddingBottom = paddingBottom
    }

    fun setThumbWidth(thumbWidth: Int) {
        this.thumbWidth = thumbWidth
        layoutBackground(thumbRect, position, thumbWidth, height, topPadding)
    }
}
