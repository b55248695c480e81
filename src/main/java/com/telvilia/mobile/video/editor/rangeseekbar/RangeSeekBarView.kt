/*
 * Draws a video trimming bar with two range thumbs and a playback marker, and turns drags into
 * millisecond values for a listener. Thumb positions are stored in pixels from 0 to usableWidth,
 * and each thumb's horizontalOffset of thumbWidth places them on screen. msToPx and pxToMs convert
 * between the two units through totalDurationInMs. onSizeChanged and the duration setters feed
 * updateScale, which turns the millisecond limits into the pixel limits that moveThumb enforces;
 * this needs a nonzero size and total. On a touch, the view picks a thumb on down, moves it
 * through moveThumb on each move, and reports start and stop to the listener.
 */
package com.telvilia.mobile.video.editor.rangeseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.telvilia.mobile.videolibrary.R

import kotlin.math.max
import kotlin.math.min

internal class RangeSeekBarView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  /**
   * Track ends in view pixels, set in onSizeChanged; leftBound equals thumbWidth and rightBound
   * mirrors it from the right edge.
   */
  private var leftBound: Int = 0
  private val leftThumb: LeftThumb
  private var listener: OnRangeSeekBarListener? = null
  /**
   * Longest allowed range in pixels, derived from maximumDurationInMs by updateScale; minDuration
   * holds the shortest in the same unit.
   */
  private var maxDuration: Float = 0f
  private var maximumDurationInMs: Int = 0
  private var minDuration: Float = 0f
  private var minimumDurationInMs: Int = 0
  private var rightBound: Int = 0
  private val rightThumb: RightThumb
  private val seekThumb: SeekThumb
  private var previewPadding: Int = 0
  private var thumbVerticalPadding: Int = 0
  private val arrowDrawable: Drawable?
  private val thumbPaint: Paint = Paint()
  private val timelineDrawable: Drawable?
  private var thumbWidth: Int = 0
  /**
   * Thumb chosen on ACTION_DOWN and dragged by the moves that follow; null means move and up
   * events are declined.
   */
  private var touchedThumb: Thumb? = null
  /**
   * X of the previous touch event, so each move shifts the thumb by the finger's delta rather than
   * to the finger's position.
   */
  private var lastTouchX: Float = 0f
  private var totalDurationInMs: Int = 0
  /**
   * Pixel span that thumb positions may take, from 0 to rightBound - leftBound.
   */
  private var usableWidth: Float = 0f
  private var viewHeight: Int = 0
  private var viewWidth: Int = 0
  private val dimPaint: Paint = Paint()

  init {
    dimPaint.color = ContextCompat.getColor(context, R.color.vdlib_gray)
    arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ico_arrow_left)
    timelineDrawable = ContextCompat.getDrawable(context, R.drawable.bar_timeline)
    previewPadding = resources.getDimensionPixelOffset(R.dimen.video_editor_timeline_preview_padding)
    thumbWidth = resources.getDimensionPixelSize(R.dimen.video_editor_range_thumb_width)
    thumbVerticalPadding = resources
      .getDimensionPixelOffset(R.dimen.video_editor_range_thumb_vertical_padding)
    val touchPadding = resources
      .getDimensionPixelSize(R.dimen.video_editor_range_thumb_touch_padding)
    val contentWidth = resources.getDimensionPixelSize(R.dimen.video_editor_range_drawable_width)
    val contentHeight = resources
      .getDimensionPixelSize(R.dimen.video_editor_range_drawable_height)
    // A horizontalOffset equal to thumbWidth matches leftBound, so position 0 lands at the start
    // of the track; the negative left inset widens the hit area outward.
    leftThumb = LeftThumb().apply {
      drawWidth = thumbWidth
      verticalPadding = thumbVerticalPadding
      horizontalOffset = thumbWidth
      setTouchInsets(-touchPadding, thumbVerticalPadding, 0, thumbVerticalPadding)
      setContentSize(contentWidth, contentHeight)
    }
    // The right thumb widens its hit area on the right instead, through a positive right inset.
    rightThumb = RightThumb().apply {
      drawWidth = thumbWidth
      verticalPadding = thumbVerticalPadding
      horizontalOffset = thumbWidth
      setTouchInsets(0, thumbVerticalPadding, touchPadding, thumbVerticalPadding)
      setContentSize(contentWidth, contentHeight)
    }
    // The seek thumb keeps verticalPadding at 0 and gets the full view height in onSizeChanged.
    seekThumb = SeekThumb().apply {
      drawWidth = resources.getDimensionPixelSize(R.dimen.video_editor_play_thumb_width)
      horizontalOffset = thumbWidth
    }
  }

  /**
   * The upper bound is applied first, so if left exceeds right the result is left.
   */
  private fun clamp(value: Float, left: Float, right: Float): Float {
    return max(min(value, right), left)
  }

  private fun drawSelectionBorders(canvas: Canvas) {
    // Top and bottom bars, previewPadding high, that join the inner edges of the two range thumbs.
    canvas.drawRect(
      leftThumb.touchRect.right.toFloat(),
      thumbVerticalPadding.toFloat(),
      rightThumb.touchRect.left.toFloat(),
      (previewPadding + thumbVerticalPadding).toFloat(),
      thumbPaint)
    canvas.drawRect(
      leftThumb.touchRect.right.toFloat(),
      (viewHeight - previewPadding - thumbVerticalPadding).toFloat(),
      rightThumb.touchRect.left.toFloat(), (viewHeight - thumbVerticalPadding).toFloat(),
      thumbPaint)
  }

  private fun drawThumbs(canvas: Canvas) {
    canvas.drawRect(leftThumb.touchRect, thumbPaint)
    canvas.drawRect(rightThumb.touchRect, thumbPaint)
    // One arrow drawable serves both thumbs. For the right thumb, the canvas is turned 180 degrees
    // about its touch rect centre so the arrow points the other way. The save and restore calls
    // keep the rotation from reaching later drawing.
    arrowDrawable?.bounds = leftThumb.backgroundRect
    arrowDrawable?.draw(canvas)
    arrowDrawable?.bounds = rightThumb.backgroundRect
    canvas.save()
    canvas.rotate(180f, rightThumb.touchRect.centerX().toFloat(),
      rightThumb.touchRect.centerY().toFloat())
    arrowDrawable?.draw(canvas)
    canvas.restore()
  }

  private fun drawTimeline(canvas: Canvas) {
    // The playback marker is stretched over the seek thumb's touch rect.
    timelineDrawable?.bounds = seekThumb.touchRect
    timelineDrawable?.draw(canvas)
  }

  private fun drawDimmedOutside(canvas: Canvas) {
    // Greys the strips left of the left thumb and right of the right thumb, between the top and
    // bottom borders.
    canvas.drawRect(0F, previewPadding + thumbVerticalPadding.toFloat(),
      leftThumb.touchRect.left.toFloat(),
      (viewHeight - previewPadding - thumbVerticalPadding).toFloat(), dimPaint)
    canvas.drawRect(rightThumb.touchRect.right.toFloat(),
      previewPadding + thumbVerticalPadding.toFloat(),
      viewWidth.toFloat(), (viewHeight - previewPadding - thumbVerticalPadding).toFloat(), dimPaint)
  }

  /**
   * The seek thumb is tested first, so it wins wherever its area overlaps a range thumb.
   */
  private fun findTouchedThumb(x: Float, y: Float): Thumb? {
    return when {
      seekThumb.isTouched(x, y) -> seekThumb
      leftThumb.isTouched(x, y) -> leftThumb
      rightThumb.isTouched(x, y) -> rightThumb
      else -> null
    }
  }

  // Keeps the range inside the bar and its length between the minimum and maximum duration
  private fun moveThumb(thumb: Thumb?, x: Float, lastX: Float) {
    thumb?.run {
      // Shifts by the finger delta; callers passing 0 and 0 only re-apply the limits to the
      // current position.
      val position = thumb.position + (x - lastX)
      if (thumb == seekThumb) {
        // The marker may only sit inside the selected range.
        seekThumb.position = clamp(position, leftThumb.position, rightThumb.position)
      } else {
        val newThumbPos = clamp(position, 0f, usableWidth)
        var newLeftThumbPos: Float
        var newRightThumbPos: Float
        if (thumb == leftThumb) {
          newLeftThumbPos = newThumbPos
          // Moving the left thumb drags the right one to keep the length within limits. With
          // minDuration 100 px, moving the left thumb to 850 while the right one is at 900 gives
          // an interval of 50, so the right thumb goes to 950.
          val interval = rightThumb.position - newLeftThumbPos
          newRightThumbPos = when {
            interval > maxDuration -> newLeftThumbPos + maxDuration
            interval < minDuration -> newLeftThumbPos + minDuration
            else -> rightThumb.position
          }
          // If that pushes the right thumb past the end, both are pinned. With usableWidth 1000,
          // left at 950 would put right at 1050, so left becomes 900 and right 1000.
          if (newRightThumbPos > usableWidth) {
            newLeftThumbPos = usableWidth - minDuration
            newRightThumbPos = usableWidth
          }
        } else {
          newRightThumbPos = newThumbPos
          val interval = newRightThumbPos - leftThumb.position
          // Mirror case: moving the right thumb pulls the left one. If the left one would go below
          // 0, the range is pinned to the start with the minimum length.
          newLeftThumbPos = when {
            interval > maxDuration -> newRightThumbPos - maxDuration
            interval < minDuration -> newRightThumbPos - minDuration
            else -> leftThumb.position
          }
          if (newLeftThumbPos < 0) {
            newLeftThumbPos = 0F
            newRightThumbPos = minDuration
          }
        }
        leftThumb.position = newLeftThumbPos
        rightThumb.position = newRightThumbPos
        // Any change to the range sends the marker back to the range start.
        seekThumb.position = leftThumb.position
      }
    }
  }

  /**
   * Example: a width of 1080 and thumbWidth 40 give a 1000 px track; with totalDurationInMs 10000,
   * 3000 ms maps to 300 px.
   */
  private fun msToPx(ms: Float): Float {
    return ms * (rightBound - leftBound) / totalDurationInMs
  }

  /**
   * Inverse of msToPx, truncated to whole milliseconds, so 305.7 px gives 3057 ms in that example.
   */
  private fun pxToMs(px: Float): Int {
    return (px * totalDurationInMs / (rightBound - leftBound)).toInt()
  }

  private fun notifyRangeChange() {
    listener?.onRangeChange(pxToMs(leftThumb.position), pxToMs(rightThumb.position),
      pxToMs(seekThumb.position))
  }

  private fun notifyRangeTouchStart() {
    listener?.onRangeTouchStart(pxToMs(leftThumb.position), pxToMs(rightThumb.position),
      pxToMs(seekThumb.position))
  }

  private fun notifyRangeTouchStop() {
    listener?.onRangeTouchStop(pxToMs(leftThumb.position), pxToMs(rightThumb.position),
      pxToMs(seekThumb.position))
  }

  private fun notifySeekTouchStart() {
    listener?.onSeekTouchStart(pxToMs(leftThumb.position), pxToMs(rightThumb.position),
      pxToMs(seekThumb.position))
  }

  private fun notifySeekTouchStop() {
    listener?.onSeekTouchStop(pxToMs(leftThumb.position), pxToMs(rightThumb.position),
      pxToMs(seekThumb.position))
  }

  /**
   * While the size or the total duration is 0, the limits are left as they were, which keeps
   * msToPx from dividing by zero.
   */
  private fun updateScale() {
    usableWidth = (rightBound - leftBound).toFloat()
    if (totalDurationInMs == 0 || usableWidth == 0F) {
      return
    }
    maxDuration = msToPx(maximumDurationInMs.toFloat())
    minDuration = msToPx(minimumDurationInMs.toFloat())
    invalidate()
  }

  /**
   * The call order sets the layering: later draws cover earlier ones where they overlap.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawThumbs(canvas)
    drawSelectionBorders(canvas)
    drawTimeline(canvas)
    drawDimmedOutside(canvas)
  }

  /**
   * Setting drawHeight re-lays out each thumb's touch rect; updateScale then rebuilds the pixel
   * limits for the new width.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    viewWidth = w
    viewHeight = h
    leftBound = thumbWidth
    rightBound = viewWidth - leftBound
    leftThumb.drawHeight = viewHeight - thumbVerticalPadding * 2
    rightThumb.drawHeight = viewHeight - thumbVerticalPadding * 2
    seekThumb.drawHeight = viewHeight
    updateScale()
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    val x = event.x
    val y = event.y
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // Find which thumb was touched
        touchedThumb = findTouchedThumb(x, y)
        lastTouchX = x
        // Grabbing a range thumb reports both a range start and a seek start; grabbing the seek
        // thumb reports only the seek start.
        touchedThumb?.run {
          // Notify listener
          if (this != seekThumb) {
            notifyRangeTouchStart()
          }
          notifySeekTouchStart()
        } ?: run {
          // A touch that hits no thumb but falls inside the range jumps the marker there. It
          // reports a seek stop at once and keeps the gesture, so later moves drag the marker. A
          // touch outside the range is declined.
          val seekX = x - seekThumb.horizontalOffset
          if (seekX >= leftThumb.position
            && seekX <= rightThumb.position
          ) {
            touchedThumb = seekThumb
            seekThumb.position = seekX
            // Move Seek bar thumb to touched point
            moveThumb(seekThumb, 0F, 0F)
            // Notify listener
            notifySeekTouchStop()
            invalidate()
            return true
          } else {
            return false
          }
        }
        return true
      }

      MotionEvent.ACTION_MOVE -> {
        if (touchedThumb == null) {
          return false
        }
        // Move the selected thumb
        moveThumb(touchedThumb, x, lastTouchX)
        lastTouchX = x
        // Notify listener if non-seek thumb touched
        if (touchedThumb != seekThumb) {
          notifyRangeChange()
        }
        invalidate()
        return true
      }

      // touchedThumb is not cleared here; the next ACTION_DOWN replaces it.
      MotionEvent.ACTION_UP -> {
        if (touchedThumb == null) {
          return false
        }
        // Notify listener
        if (touchedThumb != seekThumb) {
          notifyRangeTouchStop()
        }
        notifySeekTouchStop()
        return true
      }
    }
    // Other actions, such as ACTION_CANCEL, get the default View handling and no listener calls.
    return super.onTouchEvent(event)
  }

  /**
   * Converts with the current scale, so it should run after the size and total duration are known.
   * moveThumb then enforces the length limits and resets the marker to the range start.
   */
  fun setLeftThumbPositionInMs(positionInMs: Long) {
    val positionInPx = msToPx(positionInMs.toFloat())
    leftThumb.position = positionInPx
    // Move left slider to proper positionInMs to guarantee validity of positions
    moveThumb(leftThumb, 0F, 0F)
    invalidate()
  }

  fun setListener(listener: OnRangeSeekBarListener?) {
    this.listener = listener
  }

  /**
   * The pixel limit is only rebuilt once updateScale gets past its zero check; before layout the
   * value is kept and applied from onSizeChanged.
   */
  fun setMaximumDurationInMs(value: Int) {
    maximumDurationInMs = value
    updateScale()
  }

  fun setMinimumDurationInMs(value: Int) {
    minimumDurationInMs = value
    updateScale()
  }

  fun setRightThumbPositionInMs(positionInMs: Long) {
    val positionInPx = msToPx(positionInMs.toFloat())
    rightThumb.position = positionInPx
    // Move right slider to proper positionInMs to guarantee validity of positions
    moveThumb(rightThumb, 0F, 0F)
    invalidate()
  }

  /**
   * moveThumb clamps the marker into the current range.
   */
  fun setSeekPositionInMs(positionInMs: Long) {
    val positionInPx = msToPx(positionInMs.toFloat())
    seekThumb.position = positionInPx
    // Move Seek bar thumb to proper positionInMs to guarantee validity of positions
    moveThumb(seekThumb, 0F, 0F)
    invalidate()
  }

  /**
   * Colours the thumbs and selection borders; the change shows on the next draw, since no
   * invalidate is issued.
   */
  fun setThumbColor(@ColorInt color: Int) {
    thumbPaint.color = color
  }

  fun setTotalDurationInMs(value: Int) {
    totalDurationInMs = value
    updateScale()
  }
}
