/*
 * Sweeps a gradient band across a view: bindAnimation stores the colors, positions and orientation
 * and sets up a 0-to-1 ValueAnimator, each animator frame stores its fraction and moves destRect,
 * and doOnDraw paints one gradient bitmap into that rect. The bitmap is built lazily on first use
 * from the stored colors and positions, so bindAnimation has to run before anything reads it.
 * Drawing uses SRC_ATOP, so the band shows only over pixels the view has already drawn. cancel
 * stops the animator and recycles the bitmap.
 */
package com.telvilia.mobile.commonui.rds.animation.handler

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.business.animation.view.GradientAnimationDataVO
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.rds.animation.DefaultInterpolation
import com.telvilia.mobile.commonui.rds.animation.runWhenLaidOut
import com.telvilia.mobile.rds.extension.util.parseColorOrNull

class GradientAnimationHandler(private val view: View) : LayoutSensitiveAnimationDelegate {
    private var animator: Animator? = null
    private var orientation: String = "LEFT_RIGHT"
    private var animatedFraction = 0.0F
    private var gradientColors: IntArray? = null
    private var positions: List<Float>? = null
    private val location = IntArray(2)
    /**
     * SRC_ATOP keeps the destination's alpha, so transparent areas of the view stay transparent
     * under the band.
     */
    private val paint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    }
    private val destRect = Rect(0, 0, 0, 0)
    /**
     * Built at most once. Later changes to gradientColors, positions or the view size do not
     * rebuild it.
     */
    private val bitmapLazy: Bitmap? by lazy { createGradientBitmap() }

    init {
        // A software layer makes the view draw into its own buffer, so the SRC_ATOP destination is
        // just this view's pixels.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        if (!ViewCompat.isAttachedToWindow(view)) {
            animator?.cancel()
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit

                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    animator?.cancel()
                }
            })
        }
    }

    private fun startAfterLayout(vo: GradientAnimationDataVO) {
        configureAnimator(vo.duration, vo.delay, vo.loops)
        animator?.start()
    }

    private fun createGradientBitmap(): Bitmap? {
        val gradientDrawable = createGradientDrawable(gradientColors, positions)
        return gradientDrawable?.toBitmap(
            gradientDrawable.intrinsicWidth,
            gradientDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    }

    /**
     * Only the first call builds the animator, so loops takes effect only then. Later calls cancel
     * it and update just the duration and delay.
     */
    private fun configureAnimator(duration: Long, delay: Long, loops: Int) {
        animator?.cancel()

        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                // With loops = 3, repeatCount is 2, so the animation plays three times in all. Any
                // negative value loops forever.
                repeatCount = when {
                    loops == 0 -> 0 // 반복 없음
                    loops >= 1 -> loops - 1
                    else -> ValueAnimator.INFINITE // 예외 상황은 무한 반복
                }

                interpolator = DefaultInterpolation.ANIMATION_TYPE_LINEAR.interpolator as TimeInterpolator

                // Each frame stores the new fraction, moves destRect, and invalidates so that
                // doOnDraw paints at the new place.
                addUpdateListener {
                    this@GradientAnimationHandler.animatedFraction = it.animatedValue as Float
                    updateGradientRect()
                    view.invalidate()
                }
            }
        }

        animator?.apply {
            this.duration = duration
            startDelay = delay
        }
    }

    /**
     * Returns null when colors or positions are empty, and the bitmap then stays null.
     */
    private fun createGradientDrawable(colors: IntArray?, positions: List<Float>?): Drawable? {
        if (colors == null || colors.isEmpty() || positions.isNullOrEmpty()) {
            return null
        }

        // If the view is not yet measured, the size falls back to the screen width and one eighth
        // of the screen height.
        val safeWidth = if (view.measuredWidth > 0) {
            view.measuredWidth
        } else {
            (view.resources.displayMetrics?.widthPixels ?: 0)
        }
        val safeHeight = if (view.measuredHeight > 0) {
            view.measuredHeight
        } else {
            ((view.resources.displayMetrics?.heightPixels ?: 0) / 8)
        }
        return object : Drawable() {
            /**
             * Bounds are still empty here. toBitmap sets the bounds to the intrinsic size before
             * drawing, and onBoundsChange then rebuilds the shader for that width.
             */
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = createShader(bounds.width().toFloat())
            }

            override fun draw(canvas: Canvas) {
                canvas.drawRect(bounds, paint)
            }

            override fun getIntrinsicWidth(): Int {
                return safeWidth
            }

            override fun getIntrinsicHeight(): Int {
                return safeHeight
            }

            override fun onBoundsChange(bounds: Rect) {
                super.onBoundsChange(bounds)
                paint.shader = createShader(bounds.width().toFloat())
            }

            override fun setAlpha(alpha: Int) {
                paint.alpha = alpha
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                paint.colorFilter = colorFilter
            }

            @Deprecated("Deprecated in Java")
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

            /**
             * The gradient is always horizontal. Vertical orientations only move and stretch the
             * bitmap. LinearGradient requires positions to have as many entries as colors.
             */
            private fun createShader(width: Float): LinearGradient {
                return LinearGradient(
                    0f, 0f, width, 0f,
                    colors,
                    positions.toFloatArray(),
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    private fun getBitmap(): Bitmap? = bitmapLazy

    override fun getAnimator(): Animator? = animator

    /**
     * With waitForLayoutReady, the animator is configured and started after layout. Otherwise it
     * is only configured and left for the caller to start through getAnimator.
     */
    override fun bindAnimation(viewAnimationVO: ViewAnimationVO<*>?, waitForLayoutReady: Boolean) {
        val gradientAnimationDataVO = viewAnimationVO?.data as? GradientAnimationDataVO ?: return

        val colors = gradientAnimationDataVO.colors
        if (colors.isNullOrEmpty()) return

        // Null or unparseable colors become 0, which is fully transparent.
        gradientColors = colors.map { color -> color?.parseColorOrNull() ?: 0 }.toIntArray()
        positions = gradientAnimationDataVO.positions
        orientation = gradientAnimationDataVO.orientation ?: "LEFT_RIGHT"

        if (waitForLayoutReady) {
            runWhenLaidOut(view, false, location) {
                startAfterLayout(gradientAnimationDataVO)
            }
        } else {
            configureAnimator(gradientAnimationDataVO.duration, gradientAnimationDataVO.delay, gradientAnimationDataVO.loops)
        }
    }

    override fun prepareAnimation(viewAnimationVO: ViewAnimationVO<*>?) {
        // do nothing
    }

    override fun doOnDraw(canvas: Canvas) {
        // When the flag is on, a bitmap already recycled by cancel is skipped instead of being
        // drawn.
        if (CommonABTestMap.isRecycledBitmapCheckEnabled()) {
            // 재활용된 bitmap 은 그리지 않음
            getBitmap()?.let {
                if (it.isRecycled) null else it
            }?.also {
                canvas.drawBitmap(it, null, destRect, paint)
            }
        } else {
            getBitmap()?.also {
                canvas.drawBitmap(it, null, destRect, paint)
            }
        }
    }

    override fun doOnLayout() {
        updateGradientRect()
    }

    override fun cancel() {
        animator?.cancel()
        // The lazy bitmap is never recreated after this.
        getBitmap()?.recycle()
    }

    private fun updateGradientRect() {
        val bitmap = getBitmap() ?: return
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        val viewWidth = view.measuredWidth
        val viewHeight = view.measuredHeight

        val destWidth: Int
        val destHeight: Int
        val left: Int
        val top: Int

        when (orientation) {
            "LEFT_RIGHT", "RIGHT_LEFT", "" -> {
                destHeight = viewHeight
                // destWidth 는 defaultWidth * viewHeight / defaultHeight 의 비율을 유지
                destWidth = (destHeight.toFloat() / bitmapHeight * bitmapWidth).toInt()
                val destFullWidth = viewWidth + destWidth
                val pivotLeft = (if (orientation == "RIGHT_LEFT") {
                    viewWidth - destFullWidth * animatedFraction
                } else {
                    destFullWidth * animatedFraction - destWidth
                }).toInt()

                left = pivotLeft
                top = 0
            }

            else -> {
                // For example, with viewWidth 400, scaledWidth is 600. A 1080x135 bitmap gives
                // destHeight 75 and destWidth 1000, spanning -200 to 800. BOTTOM_TOP moves top
                // from 100 to -75, and any other orientation moves it from -75 to 100.
                val scaledWidth = viewWidth + viewWidth / 2
                // destHeight 는 defaultHeight * scaledWidth / defaultWidth 의 비율을 유지
                destHeight = (scaledWidth.toFloat() / bitmapWidth * bitmapHeight).toInt()
                // 왼쪽으로 viewWidth / 2 만큼 벗어난 곳에서 시작해 scaledWidth + viewWidth / 2 까지 그림
                destWidth = scaledWidth + viewWidth / 2 * 2

                val destFullHeight = viewHeight + destHeight
                val pivotTop = (if (orientation == "BOTTOM_TOP") {
                    viewHeight - destFullHeight * animatedFraction
                } else {
                    destFullHeight * animatedFraction - destHeight
                }).toInt()

                left = -viewWidth / 2
                top = pivotTop

            }
        }

        // destRect is shared with doOnDraw, which scales the whole bitmap into it.
        destRect.set(left, top, left + destWidth, top + destHeight)
    }
}
