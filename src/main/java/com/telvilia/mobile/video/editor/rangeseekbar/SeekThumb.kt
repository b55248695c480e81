/*
 * Centres the playback marker's rectangle on the position plus horizontalOffset; halving with
 * integers makes an odd drawWidth come out one pixel narrower.
 */
package com.telvilia.mobile.video.editor.rangeseekbar

import android.graphics.Rect

internal class SeekThumb : Thumb() {
  override fun layoutRect(backgroundRect: Rect, position: Float, drawWidth: Int, drawHeight: Int,
    verticalPadding: Int) {
    val convertedPosition = position.toInt()
    val margin = drawWidth / 2
    backgroundRect.set(
      convertedPosition + horizontalOffset - margin, verticalPadding,
      convertedPosition + horizontalOffset + margin, drawHeight + verticalPadding)
  }
}
