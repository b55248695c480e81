/*
 * Draws a video trim bar and handles touches on it: two range thumbs bound the selected span, and
 * a seek line moves inside that span. Thumb positions are stored as pixels along a track that
 * starts one range-thumb width in from each edge of the view. They are converted to milliseconds
 * through totalDurationMs only when reporting to the listener or when a setter passes a value in.
 * Every movement, whether from a drag or a setter, goes through moveThumb. It keeps the right
 * thumb between minGapPx and maxGapPx past the left one and keeps the seek line between the two
 * thumbs.
 */
package com.telvilia.mobile.kvideo.editor.rangeseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.telvilia.mobile.video.editor.rangeseekbar.OnRangeSeekBarListener
import com.telvilia.mobile.videolibrary.R

class RangeSeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val thumbPaint = Paint()
    private val overlayPaint = Paint()
    private var viewHeight = 0
    private var viewWidth = 0
    private var minDurationMs = 0
    private var maxDurationMs = 0
    private var totalDurationMs = 0
    private var trackStart = 0
    private var trackEnd = 0
    /**
     * These gap limits are pixel spans derived from minDurationMs and maxDurationMs, and they stay
     * 0 until updateThumbLimits has a nonzero duration and track width.
     */
    private var minGapPx = 0f
    private var maxGapPx = 0f
    /**
     * Length of the track in pixels; every thumb position runs from 0 to this value.
     */
    private var trackWidth = 0f
    /**
     * The thumb picked on ACTION_DOWN; later MOVE and UP events act on it, and null means the
     * gesture is ignored.
     */
    private var activeThumb: Thumb? = null
    /**
     * The last x seen, so each MOVE shifts the active thumb by the finger's change in x instead of
     * jumping the thumb to the finger.
     */
    private var lastTouchX = 0f
    private var listener: OnRangeSeekBarListener? = null
    /**
     * One arrow drawable is shared by both range thumbs; the right one is drawn rotated.
     */
    private val arrowDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ico_arrow_left)
    private val timelineDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bar_timeline)
    private var previewPadding = resources.getDimensionPixelOffset(R.dimen.video_editor_timeline_preview_padding)
    private var thumbWidth = resources.getDimensionPixelSize(R.dimen.video_editor_range_thumb_width)
    private var thumbVerticalPadding = resources.getDimensionPixelOffset(R.dimen.video_editor_range_thumb_vertical_padding)
    private val leftThumb: LeftThumb = LeftThumb().apply {
        setThumbWidth(thumbWidth)
        setTopPadding(thumbVerticalPadding)
        // The offset equals the thumb width, so position 0 puts this rect at 0..thumbWidth,
        // because the left thumb extends leftward from offsetX + position.
        offsetX = thumbWidth
        // The negative left padding widens the touch area past the thumb's left edge, and equal
        // top and bottom paddings shift the vertical hit range down by thumbVerticalPadding.
        setTouchPadding(
                -resources.getDimensionPixelSize(R.dimen.video_editor_range_thumb_touch_padding),
                thumbVerticalPadding,
                0,
                thumbVerticalPadding
        )
        setDrawableSize(
            resources.getDimensionPixelSize(R.dimen.video_editor_range_drawable_width),
            resources.getDimensionPixelSize(R.dimen.video_editor_range_drawable_height)
        )
    }
    private val rightThumb: RightThumb = RightThumb().apply {
        setThumbWidth(thumbWidth)
        setTopPadding(thumbVerticalPadding)
        // With the same offset, position trackWidth puts this rect at the view's last thumbWidth
        // pixels; for example, a 1080 px view with 40 px thumbs gives a 1000 px track and a rect
        // of 1040..1080.
        offsetX = thumbWidth
        // The positive right padding widens the touch area past the thumb's right edge.
        setTouchPadding(
                0,
                thumbVerticalPadding,
                resources.getDimensionPixelSize(R.dimen.video_editor_range_thumb_touch_padding),
                thumbVerticalPadding
        )
        setDrawableSize(
            resources.getDimensionPixelSize(R.dimen.video_editor_range_drawable_width),
            resources.getDimensionPixelSize(R.dimen.video_editor_range_drawable_height)
        )
    }
    private val seekThumb: SeekThumb = SeekThumb().apply {
        setThumbWidth(resources.getDimensionPixelSize(R.dimen.video_editor_play_thumb_width))
        // thumbWidth here is the view's range-thumb width, so the seek line shares the range
        // thumbs' track origin.
        offsetX = thumbWidth
    }

    init {
        overlayPaint.color = ContextCompat.getColor(context, R.color.vdlib_gray)
    }

    /**
     * The upper bound is applied first, so minValue wins when it exceeds maxValue; for example,
     * clamp(5, 0, 3) returns 3.
     */
    private fun clamp(value: Float, minValue: Float, maxValue: Float): Float {
        return maxOf(minOf(value, maxValue), minValue)
    }

    /**
     * Fills top and bottom strips, each previewPadding tall, between the inner edges of the two
     * thumbs to frame the selected span.
     */
    private fun drawRangeBorders(canvas: Canvas) {
        canvas.drawRect(
            leftThumb.thumbRect.right.toFloat(),
            thumbVerticalPadding.toFloat(),
            rightThumb.thumbRect.left.toFloat(),
            (previewPadding + thumbVerticalPadding).toFloat(),
            thumbPaint
        )
        canvas.drawRect(
            leftThumb.thumbRect.right.toFloat(),
            (viewHeight - previewPadding - thumbVerticalPadding).toFloat(),
            rightThumb.thumbRect.left.toFloat(),
            (viewHeight - thumbVerticalPadding).toFloat(),
            thumbPaint
        )
    }

    private fun drawThumbs(canvas: Canvas) {
        canvas.drawRect(leftThumb.thumbRect, thumbPaint)
        canvas.drawRect(rightThumb.thumbRect, thumbPaint)
        arrowDrawable?.setBounds(leftThumb.drawableBounds)
        arrowDrawable?.draw(canvas)
        arrowDrawable?.setBounds(rightThumb.drawableBounds)
        // save and restore scope the rotation, so only the right arrow is flipped 180 degrees
        // about the right thumb's center.
        canvas.save()
        canvas.rotate(180f, rightThumb.thumbRect.centerX().toFloat(), rightThumb.thumbRect.centerY().toFloat())
        arrowDrawable?.draw(canvas)
        canvas.restore()
    }

    private fun drawTimeline(canvas: Canvas) {
        // The seek thumb's rect, which is full height and centered on its position, serves as the
        // timeline drawable's bounds.
        timelineDrawable?.setBounds(seekThumb.thumbRect)
        timelineDrawable?.draw(canvas)
    }

    /**
     * Grays out the preview area outside the selection, between the border strips: from the left
     * edge to the left thumb, and from the right thumb to the right edge.
     */
    private fun drawDimmedRegions(canvas: Canvas) {
        canvas.drawRect(
            0f,
            (previewPadding + thumbVerticalPadding).toFloat(),
            leftThumb.thumbRect.left.toFloat(),
            (viewHeight - previewPadding - thumbVerticalPadding).toFloat(),
            overlayPaint
        )
        canvas.drawRect(
            rightThumb.thumbRect.right.toFloat(),
            (previewPadding + thumbVerticalPadding).toFloat(),
            viewWidth.toFloat(),
            (viewHeight - previewPadding - thumbVerticalPadding).toFloat(),
            overlayPaint
        )
    }

    /**
     * The seek thumb is tested first, so it wins wherever it overlaps a range thumb's touch area.
     */
    private fun findThumbAt(x: Float, y: Float): Thumb? {
        return when {
            seekThumb.hitTest(x, y) -> seekThumb
            leftThumb.hitTest(x, y) -> leftThumb
            rightThumb.hitTest(x, y) -> rightThumb
            else -> null
        }
    }

    /**
     * Shifts movingThumb by the touch delta, then re-applies every spacing rule; callers pass
     * equal x values to enforce the rules on a position they have just set directly.
     */
    private fun moveThumb(movingThumb: Thumb?, newTouchX: Float, previousTouchX: Float) {
        movingThumb ?: return

        val expectedPosition = movingThumb.position + (newTouchX - previousTouchX)
        if (movingThumb === seekThumb) {
            // The seek line may not leave the selected span.
            seekThumb.position = clamp(expectedPosition, leftThumb.position, rightThumb.position)
        } else {
            // Range thumbs are first limited to the track.
            val clampedPosition = clamp(expectedPosition, 0f, trackWidth)

            when (movingThumb) {
                leftThumb -> {
                    // Left thumb moves; the right thumb is pushed or pulled to keep the gap between the minimum and maximum
                    val (newPos, checkPos) = when {
                        // Example with trackWidth 1000, minGapPx 100, maxGapPx 400 and the right
                        // thumb at 600: dragging left to 100 pulls right to 500, and dragging left
                        // to 550 pushes right to 650.
                        rightThumb.position - clampedPosition > maxGapPx -> clampedPosition to clampedPosition + maxGapPx
                        rightThumb.position - clampedPosition < minGapPx -> clampedPosition to clampedPosition + minGapPx
                        else -> clampedPosition to rightThumb.position
                    }

                    when {
                        // If the push would pass the track end, right is pinned at trackWidth and
                        // left minGapPx before it; for example, dragging left to 950 gives
                        // checkPos 1050, so left ends at 900 and right at 1000.
                        checkPos > trackWidth -> {
                            leftThumb.position = trackWidth - minGapPx
                            rightThumb.position = trackWidth
                        }
                        else -> {
                            leftThumb.position = newPos
                            rightThumb.position = checkPos
                        }
                    }
                }
                else -> {
                    // Right thumb moves; the left thumb is pushed or pulled to keep the gap between the minimum and maximum
                    val checkPos = when {
                        // This mirrors the left case; with the left thumb at 300, dragging right
                        // to 800 pulls left to 400.
                        clampedPosition - leftThumb.position > maxGapPx -> clampedPosition - maxGapPx
                        clampedPosition - leftThumb.position < minGapPx -> clampedPosition - minGapPx
                        else -> leftThumb.position
                    }

                    when {
                        // If the push would go below zero, left is pinned at 0 and right at
                        // minGapPx.
                        checkPos < 0f -> {
                            leftThumb.position = 0f
                            rightThumb.position = minGapPx
                        }
                        else -> {
                            leftThumb.position = checkPos
                            rightThumb.position = clampedPosition
                        }
                    }
                }
            }
            // After any range thumb moves, the seek line returns to the start of the selection.
            seekThumb.position = leftThumb.position
        }
    }

    /**
     * Linear scale from milliseconds to track pixels; for example, a 1000 px track over 10000 ms
     * maps 2500 ms to 250 px.
     */
    private fun msToPixels(ms: Float): Float {
        return (trackEnd - trackStart) * ms / totalDurationMs
    }

    /**
     * Each notify method reports the left, right and seek positions in milliseconds, in that
     * order, and does nothing when no listener is set.
     */
    private fun notifyRangeChanged() {
        listener?.onRangeChanged(pixelToMs(leftThumb.position), pixelToMs(rightThumb.position), pixelToMs(seekThumb.position))
    }

    private fun notifyRangeDragStarted() {
        listener?.onRangeDragStarted(pixelToMs(leftThumb.position), pixelToMs(rightThumb.position), pixelToMs(seekThumb.position))
    }

    private fun notifyRangeDragEnded() {
        listener?.onRangeDragEnded(pixelToMs(leftThumb.position), pixelToMs(rightThumb.position), pixelToMs(seekThumb.position))
    }

    private fun notifyRangeTouched() {
        listener?.onRangeTouched(pixelToMs(leftThumb.position), pixelToMs(rightThumb.position), pixelToMs(seekThumb.position))
    }

    private fun notifySeekFinished() {
        listener?.onSeekFinished(pixelToMs(leftThumb.position), pixelToMs(rightThumb.position), pixelToMs(seekThumb.position))
    }

    /**
     * The inverse of msToPixels, truncated toward zero by toInt; for example, 250.9 px on a 1000
     * px, 10000 ms track gives 2509 ms.
     */
    private fun pixelToMs(pixel: Float): Int {
        return (pixel * totalDurationMs / (trackEnd - trackStart)).toInt()
    }

    /**
     * trackWidth is always refreshed, but the gap limits are recomputed only when both duration
     * and width are nonzero, which keeps msToPixels from dividing by zero and lets the size and
     * duration calls arrive in any order.
     */
    private fun updateThumbLimits() {
        trackWidth = (trackEnd - trackStart).toFloat()
        if (totalDurationMs != 0 && trackWidth != 0f) {
            maxGapPx = msToPixels(maxDurationMs.toFloat())
            minGapPx = msToPixels(minDurationMs.toFloat())
            invalidate()
        }
    }

    /**
     * The timeline is drawn after the thumbs and borders, so the seek line appears over them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawThumbs(canvas)
        drawRangeBorders(canvas)
        drawTimeline(canvas)
        drawDimmedRegions(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = w
        viewHeight = h
        // The track begins and ends one range-thumb width inside the view, so both thumbs fit at
        // the extremes.
        trackStart = thumbWidth
        trackEnd = viewWidth - trackStart
        // Range thumbs are inset by the vertical padding at top and bottom, while the seek line
        // spans the full height.
        leftThumb.setHeight(viewHeight - thumbVerticalPadding * 2)
        rightThumb.setHeight(viewHeight - thumbVerticalPadding * 2)
        seekThumb.setHeight(viewHeight)
        updateThumbLimits()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activeThumb = findThumbAt(touchX, touchY)
                lastTouchX = touchX
                when (activeThumb) {
                    null -> {
                        // Check if touch is on the selected range (between left and right thumb)
                        val expectedPosition = touchX - seekThumb.offsetX
                        when {
                            expectedPosition >= leftThumb.position && expectedPosition <= rightThumb.position -> {
                                activeThumb = seekThumb
                                seekThumb.position = expectedPosition
                                moveThumb(seekThumb, 0f, 0f)
                                notifySeekFinished()
                                invalidate()
                                true
                            }
                            else -> false
                        }
                    }
                    // Touching the seek line only reports a touch and starts no range drag.
                    seekThumb -> {
                        notifyRangeTouched()
                        true
                    }
                    else -> {
                        // A range thumb drag announces its start before reporting the touch.
                        notifyRangeDragStarted()
                        notifyRangeTouched()
                        true
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                when (val movingThumb = activeThumb) {
                    null -> false
                    else -> {
                        moveThumb(movingThumb, touchX, lastTouchX)
                        lastTouchX = touchX
                        // Range thumb moves report every change, while seek drags stay silent
                        // until ACTION_UP.
                        if (activeThumb !== seekThumb) {
                            notifyRangeChanged()
                        }
                        invalidate()
                        true
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                when (activeThumb) {
                    null -> false
                    seekThumb -> {
                        notifySeekFinished()
                        true
                    }
                    else -> {
                        // A range drag ends with a drag-ended report and then a seek-finished
                        // report, because moveThumb has already reset the seek line to the left
                        // thumb.
                        notifyRangeDragEnded()
                        notifySeekFinished()
                        true
                    }
                }
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Converts milliseconds to pixels, then a zero-delta moveThumb applies the track and gap
     * limits, so this call can also move the right thumb and always resets the seek line to the
     * left thumb.
     */
    fun setLeftThumbPositionInMs(leftThumbPositionInMs: Long) {
        val pixel = msToPixels(leftThumbPositionInMs.toFloat())
        leftThumb.position = pixel
        moveThumb(leftThumb, 0f, 0f)
        invalidate()
    }

    fun setListener(listener: OnRangeSeekBarListener?) {
        this.listener = listener
    }

    /**
     * The value is stored in milliseconds and becomes maxGapPx only once duration and size are
     * known.
     */
    fun setMaximumDurationInMs(maximumDurationInMs: Int) {
        maxDurationMs = maximumDurationInMs
        updateThumbLimits()
    }

    fun setMinimumDurationInMs(minimumDurationInMs: Int) {
        minDurationMs = minimumDurationInMs
        updateThumbLimits()
    }

    fun setRightThumbPositionInMs(rightThumbPositionInMs: Long) {
        val pixel = msToPixels(rightThumbPositionInMs.toFloat())
        rightThumb.position = pixel
        moveThumb(rightThumb, 0f, 0f)
        invalidate()
    }

    /**
     * The seek position is clamped into the current selection.
     */
    fun setSeekPositionInMs(seekPositionInMs: Long) {
        val pixel = msToPixels(seekPositionInMs.toFloat())
        seekThumb.position = pixel
        moveThumb(seekThumb, 0f, 0f)
        invalidate()
    }

    fun setThumbColor(@ColorInt thumbColor: Int) {
        // Takes effect on the next draw, because no invalidate is issued here.
        thumbPaint.color = thumbColor
    }

    fun setTotalDurationInMs(totalDurationInMs: Int) {
        totalDurationMs = totalDurationInMs
        updateThumbLimits()
    }
}
