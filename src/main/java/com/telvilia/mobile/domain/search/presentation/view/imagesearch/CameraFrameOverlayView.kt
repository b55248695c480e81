/*
 * Draws four rounded white corner brackets around a centered square frame, plus an optional
 * illustration drawable at its center, and animates them. `playShowAnimation` resets the state,
 * fades the corners in, then grows the frame from 25% to 80% of the view width while dimming the
 * stroke. When `animationEnabled` is true it also thickens the stroke, grows and fades in the
 * icon, then fades the icon out. Animator update listeners write the private state fields and call
 * invalidate, and `onDraw` reads those fields. `setFrameVisible` jumps straight to the expanded
 * end state, and `stopAnimation` cancels any animation and returns to the start state.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.Dp

internal class CameraFrameOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fixed at construction, this is the inverse of the flag. It chooses between the longer
     * animation, which adds a wider stroke and an icon grow, fade-in and fade-out, and a shorter
     * animation that only scales and dims the frame.
     */
    private val animationEnabled = !CommonABTestMap.isAllCategoryExpansionEnabled()

    /**
     * `onDraw` overwrites stroke width, color and alpha from the state fields on every draw, so
     * only style, cap and join set here persist.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = Dp.toFloatPixels(2f, context)
        strokeCap = Paint.Cap.SQUARE
        strokeJoin = Paint.Join.MITER
    }

    /**
     * `frameRect` starts as (0,0,0,0), which counts as empty, so `onDraw` draws nothing until
     * `updateFrameRect` has run with a non-zero size. `path` is shared by all four corner draws,
     * and each one resets it first.
     */
    private val frameRect = RectF()
    private val path = Path()
    private val iconRect = RectF()

    private var cornerProgress = 0f  // 코너 표시 진행도 (0~1)
    private var strokeWidth = Dp.toFloatPixels(2f, context)
    /**
     * Ranges 0..255. It is animated from 255 down to 153 and is multiplied by `cornerProgress` to
     * give the paint alpha.
     */
    private var strokeAlpha = 255
    /**
     * Ranges 0..1 and is scaled by 255 in `drawIcon`. The icon is drawn only while this is above
     * 0.
     */
    private var iconAlpha = 0f
    private var iconSize = Dp.toFloatPixels(60f, context)
    /**
     * Frame side length is the view width times this value. At rest it is 0.25; when expanded it
     * is 0.8.
     */
    private var frameScale = 0.25f  // 뷰 너비 대비 비율 (0~1)

    /**
     * Each bracket arm runs from the rounded corner out to `cornerLength` from the frame corner.
     * This length (26dp) must exceed `cornerRadius` (10dp) so that the straight part has positive
     * length.
     */
    private val cornerLength = Dp.toFloatPixels(26f, context)
    private val cornerRadius = Dp.toFloatPixels(10f, context)

    @Deprecated("Avoid using this as it should be removed for all category expansion")
    private var iconDrawable: Drawable? = if (animationEnabled) {
        ContextCompat.getDrawable(context, R.drawable.ic_furniture_fashion_illustration_filled)
    } else {
        null
    }

    /**
     * Holds the outer sequential set so that `playShowAnimation` and `stopAnimation` can cancel
     * it. The reference is not cleared when the set ends.
     */
    private var runningAnimator: AnimatorSet? = null

    // Lifecycle
    // =========================================================================

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // The view is always measured square. With EXACTLY 400×300 it becomes 300. With width
        // EXACTLY 400 and height AT_MOST 200 it becomes 400, because the bound on the other axis
        // is not applied.
        val size = when {
            widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY -> {
                minOf(widthSize, heightSize)
            }
            widthMode == MeasureSpec.EXACTLY -> widthSize
            heightMode == MeasureSpec.EXACTLY -> heightSize
            else -> {
                // When neither axis is EXACTLY, an AT_MOST size caps the 300dp default and an
                // UNSPECIFIED axis uses the default. Width AT_MOST 500px with height UNSPECIFIED
                // gives min(500, 300dp).
                val defaultSize = Dp.toPixels(300, context)
                minOf(
                    if (widthMode == MeasureSpec.AT_MOST) widthSize else defaultSize,
                    if (heightMode == MeasureSpec.AT_MOST) heightSize else defaultSize
                )
            }
        }

        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The frame is recomputed with the current `frameScale`, so a resize during the animation
        // keeps the same proportion.
        updateFrameRect(w, h)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    // =========================================================================
    // Frame Rect Calculation
    // =========================================================================

    private fun updateFrameRect(width: Int, height: Int) {
        // The side length comes from width only, while height is used just for vertical centering.
        // For width = height = 1000 and scale 0.25, the side is 250 and left = top = 375, giving
        // (375, 375, 625, 625).
        val size = width * frameScale
        val left = (width - size) / 2f
        val top = (height - size) / 2f

        frameRect.set(left, top, left + size, top + size)
    }

    // =========================================================================
    // Animation (Show)
    // =========================================================================

    private fun resetState() {
        // Restores the start values. The icon fields are reset only when `animationEnabled` is
        // true; otherwise no animator touches them. Before layout, width and height are 0, so this
        // leaves `frameRect` empty.
        cornerProgress = 0f
        strokeWidth = Dp.toFloatPixels(2f, context)
        strokeAlpha = 255
        if (animationEnabled) {
            iconAlpha = 0f
            iconSize = Dp.toFloatPixels(60f, context)
        }
        frameScale = 0.25f
        updateFrameRect(width, height)
    }

    private fun createCornerFadeInAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            // The corner fade lasts only 10ms, so the corners appear almost at once. It waits
            // 100ms first only in the animated mode.
            startDelay = if (animationEnabled) 100L else 0L
            duration = 10L
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                cornerProgress = animator.animatedValue as Float
                invalidate()
            }
        }
    }

    private fun createExpandAnimatorSet(): AnimatorSet {
        val useComplexAnimation = animationEnabled

        // In the complex mode the set waits 300ms and runs for 400ms; otherwise it waits 200ms and
        // runs for 250ms. The delay is counted from the end of the corner fade-in, because the
        // outer set plays its children in sequence.
        val delay = if (useComplexAnimation) 300 else 200
        val dur = if (useComplexAnimation) 400L else 250L
        val interp = if (useComplexAnimation) AccelerateDecelerateInterpolator() else DecelerateInterpolator()

        // Each update recomputes `frameRect`. For a 1000px-wide view the side grows from 250px to
        // 800px.
        val scaleAnimator = ValueAnimator.ofFloat(0.25f, 0.8f).apply {
            duration = dur
            interpolator = interp
            addUpdateListener { animator ->
                frameScale = animator.animatedValue as Float
                updateFrameRect(width, height)
                invalidate()
            }
        }

        // Dims the stroke from full alpha to 153, about 60% opacity.
        val alphaAnimator = ValueAnimator.ofInt(255, 153).apply {
            duration = dur
            interpolator = interp
            addUpdateListener { animator ->
                strokeAlpha = animator.animatedValue as Int
                invalidate()
            }
        }

        // All children share the same duration and interpolator and run together, so the frame,
        // stroke and icon change in lockstep.
        val animators = mutableListOf<Animator>(scaleAnimator, alphaAnimator)

        if (useComplexAnimation) {
            val widthAnimator = ValueAnimator.ofFloat(
                Dp.toFloatPixels(2f, context),
                Dp.toFloatPixels(6f, context)
            ).apply {
                duration = dur
                interpolator = interp
                addUpdateListener { animator ->
                    strokeWidth = animator.animatedValue as Float
                    invalidate()
                }
            }

            val iconAlphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = dur
                interpolator = interp
                addUpdateListener { animator ->
                    iconAlpha = animator.animatedValue as Float
                    invalidate()
                }
            }

            // The icon grows from 60dp to 196dp while its alpha rises from 0 to 1.
            val iconSizeAnimator = ValueAnimator.ofFloat(
                Dp.toFloatPixels(60f, context),
                Dp.toFloatPixels(196f, context)
            ).apply {
                duration = dur
                interpolator = interp
                addUpdateListener { animator ->
                    iconSize = animator.animatedValue as Float
                    invalidate()
                }
            }

            animators.addAll(listOf(widthAnimator, iconAlphaAnimator, iconSizeAnimator))
        }

        return AnimatorSet().apply {
            startDelay = delay.toLong()
            playTogether(animators)
        }
    }

    /**
     * Starts 800ms after the expansion ends and lasts 800ms. It is played only in the animated
     * mode, which gives a total of 100+10+300+400+800+800 = 2410ms, against 0+10+200+250 = 460ms
     * in the short mode.
     */
    private fun createIconFadeOutAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(1f, 0f).apply {
            startDelay = 800L
            duration = 800L
            interpolator = DecelerateInterpolator()
            if (animationEnabled) {
                addUpdateListener { animator ->
                    iconAlpha = animator.animatedValue as Float
                    invalidate()
                }
            }
        }
    }

    // =========================================================================
    // Animation (Control)
    // =========================================================================

    /**
     * 애니메이션 없이 즉시 상태 설정
     */
    fun setFrameVisible(visible: Boolean) {
        // `stopAnimation` cancels the animation and resets the state. The lines below then
        // override that with the expanded end state. With `visible` false, `cornerProgress` 0
        // makes the paint alpha 0 and skips the corners, even though the frame is at 0.8 scale.
        stopAnimation()
        cornerProgress = if (visible) 1f else 0f
        strokeWidth = Dp.toFloatPixels(6f, context)
        strokeAlpha = 153
        frameScale = 0.8f
        if (animationEnabled) {
            iconAlpha = 0f
        }
        updateFrameRect(width, height)
        invalidate()
    }

    /**
     * 프레임 등장 애니메이션 실행
     */
    fun playShowAnimation() {
        // The previous set is cancelled before the reset, so its update listeners stop writing
        // fields before the start values are restored.
        runningAnimator?.cancel()
        resetState()

        val cornerFadeIn = createCornerFadeInAnimator()
        val expandAnimatorSet = createExpandAnimatorSet()

        runningAnimator = AnimatorSet().apply {
            if (animationEnabled) {
                playSequentially(
                    cornerFadeIn,
                    expandAnimatorSet,
                    createIconFadeOutAnimator()
                )
            } else {
                playSequentially(
                    cornerFadeIn,
                    expandAnimatorSet
                )
            }
            start()
        }
    }

    /**
     * 애니메이션 중지
     */
    fun stopAnimation() {
        // Also called from `onDetachedFromWindow`. Calling cancel on a set that has already ended
        // or was never started leaves it as is.
        runningAnimator?.cancel()
        resetState()
        invalidate()
    }

    // =========================================================================
    // Drawing
    // =========================================================================

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This return covers the time before the first layout, or when `updateFrameRect` ran while
        // the width was still 0.
        if (frameRect.isEmpty) return

        // Paint alpha is `strokeAlpha` × `cornerProgress`. Halfway through the fade-in that is 255
        // × 0.5 = 127; at rest after expansion it is 153 × 1 = 153.
        paint.apply {
            strokeWidth = this@CameraFrameOverlayView.strokeWidth
            color = Color.WHITE
            alpha = (strokeAlpha * cornerProgress).toInt()
        }

        if (cornerProgress > 0) {
            drawTopLeftCorner(canvas)
            drawTopRightCorner(canvas)
            drawBottomLeftCorner(canvas)
            drawBottomRightCorner(canvas)
        }

        if (iconAlpha > 0f && iconDrawable != null) {
            drawIcon(canvas)
        }
    }

    /**
     * Each corner path is one stroke: a straight arm along one edge, a quarter circle inside a
     * 2×radius box at the frame corner, then an arm along the other edge. With left = top = 375,
     * `cornerLength` 78 and radius 30, this corner runs from (453,375) to (405,375), arcs to
     * (375,405), then runs to (375,453).
     */
    private fun drawTopLeftCorner(canvas: Canvas) {
        path.run {
            reset()
            moveTo(frameRect.left + cornerLength, frameRect.top)
            lineTo(frameRect.left + cornerRadius, frameRect.top)
            // A start angle of -90 is the top of the oval, and a sweep of -90 turns
            // counterclockwise to the left point. `forceMoveTo` false joins the arc to the
            // preceding line.
            arcTo(
                frameRect.left, frameRect.top,
                frameRect.left + cornerRadius * 2, frameRect.top + cornerRadius * 2,
                -90f, -90f, false
            )
            lineTo(frameRect.left, frameRect.top + cornerLength)
            canvas.drawPath(this, paint)
        }
    }

    private fun drawTopRightCorner(canvas: Canvas) {
        path.run {
            reset()
            moveTo(frameRect.right - cornerLength, frameRect.top)
            lineTo(frameRect.right - cornerRadius, frameRect.top)
            // Here the sweep runs from the top point clockwise to the right point of the oval.
            arcTo(
                frameRect.right - cornerRadius * 2, frameRect.top,
                frameRect.right, frameRect.top + cornerRadius * 2,
                -90f, 90f, false
            )
            lineTo(frameRect.right, frameRect.top + cornerLength)
            canvas.drawPath(this, paint)
        }
    }

    private fun drawBottomLeftCorner(canvas: Canvas) {
        path.run {
            reset()
            moveTo(frameRect.left, frameRect.bottom - cornerLength)
            lineTo(frameRect.left, frameRect.bottom - cornerRadius)
            // Starting at 180, the left point, and sweeping -90 ends at the bottom point, joining
            // the vertical arm to the bottom arm.
            arcTo(
                frameRect.left, frameRect.bottom - cornerRadius * 2,
                frameRect.left + cornerRadius * 2, frameRect.bottom,
                180f, -90f, false
            )
            lineTo(frameRect.left + cornerLength, frameRect.bottom)
            canvas.drawPath(this, paint)
        }
    }

    private fun drawBottomRightCorner(canvas: Canvas) {
        path.run {
            reset()
            moveTo(frameRect.right - cornerLength, frameRect.bottom)
            lineTo(frameRect.right - cornerRadius, frameRect.bottom)
            // Starting at 90, the bottom point, and sweeping -90 ends at the right point, so this
            // path runs from the bottom arm up the right edge.
            arcTo(
                frameRect.right - cornerRadius * 2, frameRect.bottom - cornerRadius * 2,
                frameRect.right, frameRect.bottom,
                90f, -90f, false
            )
            lineTo(frameRect.right, frameRect.bottom - cornerLength)
            canvas.drawPath(this, paint)
        }
    }

    private fun drawIcon(canvas: Canvas) {
        // The icon is a square of side `iconSize` centered on `frameRect`, so it follows the frame
        // as it expands. Its float bounds are truncated to ints for `setBounds`.
        val drawable = iconDrawable ?: return

        val centerX = frameRect.centerX()
        val centerY = frameRect.centerY()
        val halfSize = iconSize / 2f

        iconRect.set(
            centerX - halfSize,
            centerY - halfSize,
            centerX + halfSize,
            centerY + halfSize
        )

        drawable.run {
            setBounds(
                iconRect.left.toInt(),
                iconRect.top.toInt(),
                iconRect.right.toInt(),
                iconRect.bottom.toInt()
            )
            // Converts the 0..1 `iconAlpha` to the drawable's 0..255 scale; for example, 0.5
            // becomes 127.
            alpha = (iconAlpha * 255).toInt()
            draw(canvas)
        }
    }

    companion object
}
