/*
 * Lays out the right range handle: its rectangle starts at the position plus horizontalOffset,
 * extends drawWidth pixels to the right, and starts verticalPadding pixels down.
 */
package com.telvilia.mobile.video.editor.rangeseekbar

import android.graphics.Rect

internal class RightThumb : Thumb() {
  override fun layoutRect(
    backgroundRect: Rect,
    position: Float,
    drawWidth: Int,
    drawHeight: Int,
    verticalPadding: Int
  ) {
    val convertedPosition = position.toInt()
    backgroundRect.set(
      convertedPosition + horizontalOffset, verticalPadding,
      convertedPosition + horizontalOffset + drawWidth, drawHeight + verticalPadding
    )
  }
}
