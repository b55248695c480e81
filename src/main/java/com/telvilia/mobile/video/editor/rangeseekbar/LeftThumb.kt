/*
 * Lays out the left range handle: its rectangle ends at the position plus horizontalOffset,
 * extends drawWidth pixels to the left, and starts verticalPadding pixels down.
 */
package com.telvilia.mobile.video.editor.rangeseekbar

import android.graphics.Rect

internal class LeftThumb : Thumb() {
  override fun layoutRect(
    backgroundRect: Rect,
    position: Float,
    drawWidth: Int,
    drawHeight: Int,
    verticalPadding: Int
  ) {
    val convertedPosition = position.toInt()
    backgroundRect.set(
      convertedPosition + horizontalOffset - drawWidth, verticalPadding,
      convertedPosition + horizontalOffset, drawHeight + verticalPadding)
  }
}
