/*
 * Holds one slider handle's position and the rectangles derived from it. A subclass's layoutRect
 * places touchRect around the position, and backgroundRect centres the content size inside
 * touchRect. Changing position, drawWidth or drawHeight recomputes touchRect. Only a position
 * change also refreshes backgroundRect, so the position should be set after the sizes.
 */
package com.telvilia.mobile.video.editor.rangeseekbar

import android.graphics.Rect

internal abstract class Thumb {
  val backgroundRect: Rect = Rect()
  var drawHeight = 0
    set(value) {
      field = value
      layoutRect(touchRect, position, drawWidth, drawHeight, verticalPadding)
    }
  var drawWidth = 0
    set(value) {
      field = value
      layoutRect(touchRect, position, drawWidth, drawHeight, verticalPadding)
    }
  var horizontalOffset = 0
  var position = 0f
    set(value) {
      field = value
      layoutRect(touchRect, position, drawWidth, drawHeight, verticalPadding)
      updateBackgroundRect()
    }
  val touchRect: Rect = Rect()
  var verticalPadding: Int = 0

  /**
   * Added to the matching edges of touchRect in isTouched; a negative left or a positive right
   * inset widens the hit area.
   */
  private var touchInsetBottom: Int = 0
  private var touchInsetLeft: Int = 0
  private var touchInsetRight: Int = 0
  private var touchInsetTop: Int = 0
  private var contentWidth = 0
  private var contentHeight = 0

  init {
    updateBackgroundRect()
  }

  fun setContentSize(width: Int, height: Int) {
    contentWidth = width
    contentHeight = height
  }

  fun setTouchInsets(left: Int, top: Int, right: Int, bottom: Int) {
    touchInsetBottom = bottom
    touchInsetLeft = left
    touchInsetRight = right
    touchInsetTop = top
  }

  // Centers the content area of the given size inside the touch rect
  private fun updateBackgroundRect() {
    backgroundRect.set(
      touchRect.centerX() - contentWidth / 2,
      touchRect.centerY() - contentHeight / 2,
      touchRect.centerX() + contentWidth / 2,
      touchRect.centerY() + contentHeight / 2)
  }

  fun isTouched(x: Float, y: Float): Boolean {
    val expandedTouchRect = Rect(
      touchRect.left + touchInsetLeft,
      touchRect.top + touchInsetTop,
      touchRect.right + touchInsetRight,
      touchRect.bottom + touchInsetBottom)
    // The coordinates are truncated to ints, and Rect.contains excludes the right and bottom
    // edges.
    return expandedTouchRect.contains(x.toInt(), y.toInt())
  }

  protected abstract fun layoutRect(backgroundRect: Rect, position: Float, drawWidth: Int,
                                    drawHeight: Int, verticalPadding: Int)
}
