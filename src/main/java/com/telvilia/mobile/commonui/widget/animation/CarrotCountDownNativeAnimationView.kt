/*
 * Draws a circular countdown: three filled concentric circles, an arc that grows clockwise from
 * the top as time passes, and the remaining seconds as centered text. An integer ValueAnimator
 * runs linearly from remainingSeconds to 0 over that many seconds. Each time the whole second
 * changes, the update step records the previous value and replays a short fade that slides the old
 * number out while the new one comes in. The same update step also recomputes the arc and switches
 * to the warning color once half of maxSeconds or less remains. onSizeChanged sets the center,
 * radii and arc bounds, and onCountDownEnd fires when the countdown animator ends.
 */
package com.telvilia.mobile.commonui.widget.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp
import kotlin.time.Duration.Companion.seconds

class CarrotCountDownNativeAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), CustomNativeAnimation {

    private var onCountDownEnd: () -> Unit = {}
    /**
     * Setting it resets both the shown number and the previous number. The animator created in
     * init keeps the range and duration it took from remainingSeconds at that time.
     */
    var maxSeconds = 20f
        set(value) {
            field = value
            remainingSeconds = value.toInt()
            previousSeconds = remainingSeconds
        }
    /**
     * Taken from the countdown animator's fraction: 0 before it runs, 1 once it has finished,
     * anything in between while it runs. INVALID applies only when no animator exists.
     */
    override fun getState(): CustomNativeAnimation.State
        = when (countDownAnimator?.animatedFraction) {
            0f -> CustomNativeAnimation.State.CREATED
            1f -> CustomNativeAnimation.State.FINISHED
            null -> CustomNativeAnimation.State.INVALID
            else -> CustomNativeAnimation.State.RUNNING
        }

    private var remainingSeconds = 20
    private var previousSeconds = 20
    private var progressFraction = 0f
    private var outerRadius = 0f
    private var middleRadius = 0f
    private var innerRadius = 0f

    private var centerX = 0f
    private var centerY = 0f

    private val arcBounds = RectF()
    /**
     * Canvas angles start at 3 o'clock and grow clockwise, so -90 makes the arc start at 12
     * o'clock.
     */
    private var startAngle = -90f
    private var sweepAngle = 0f

    private var animationProgress = 0f
    private var animating = false

    private var countDownAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null

    /**
     * Both factors are in fortieths of the width: 4 for the outer ring and the arc stroke, 1 for
     * the ring between the middle and inner circles.
     */
    private val strokeWidthFactor = 4
    private val ringWidthFactor = 1

    private val outerCircleColor = WidgetUtil.parseColor("#A9D4FF")
    private val middleCircleColor = WidgetUtil.parseColor("#E4F2FF")
    private val normalColor = WidgetUtil.parseColor("#227FDE")
    private val warningColor = WidgetUtil.parseColor("#E12705")

    private val outerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = outerCircleColor
        style = Paint.Style.FILL
    }

    private val middleCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = middleCircleColor
        style = Paint.Style.FILL
    }

    private val innerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = normalColor
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = Dp.toFloatPixels(16, context)
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = normalColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    init {
        createCountDownAnimator()
        createFadeAnimator()
    }

    fun setOnCountDownEnd(onCountDownEnd: () -> Unit) {
        this.onCountDownEnd = onCountDownEnd
    }

    private fun createCountDownAnimator() {
        countDownAnimator = ValueAnimator.ofInt(remainingSeconds, 0).apply {
            duration = remainingSeconds.seconds.inWholeMilliseconds
            interpolator = LinearInterpolator()

            addUpdateListener {
                val newSecond = it.animatedValue as Int
                if (newSecond != remainingSeconds) {
                    previousSeconds = remainingSeconds
                    remainingSeconds = newSecond
                    // 카운트다운 숫자가 변경되면 fade 애니메이션 시작
                    restartFadeAnimator()
                }

                // With maxSeconds 20 and 15 seconds left, the fraction is 0.25 and the sweep is 90
                // degrees. With 10 or fewer left, the warning color applies.
                progressFraction = (maxSeconds - remainingSeconds) / maxSeconds
                sweepAngle = progressFraction * 360f

                // 상반 이하면 빨간색으로 변경
                if (remainingSeconds <= maxSeconds * 0.5f) {
                    innerCirclePaint.color = warningColor
                    arcPaint.color = warningColor
                } else {
                    innerCirclePaint.color = normalColor
                    arcPaint.color = normalColor
                }

                invalidate()
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onCountDownEnd()
                }
            })
        }
    }

    private fun createFadeAnimator() {
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 100
            interpolator = LinearInterpolator()

            addUpdateListener {
                animationProgress = it.animatedValue as Float
                invalidate()
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                    animationProgress = 0f
                    invalidate()
                }
            })
        }
    }

    private fun restartFadeAnimator() {
        // cancel runs the end listener, which clears the progress. start then sets animating
        // again, so each new second fades from the beginning even if the last fade had not
        // finished.
        fadeAnimator?.cancel()
        fadeAnimator?.start()
    }

    fun startCountDown() {
        // Starts only an animator that has neither started nor finished. Repeated calls while it
        // runs do nothing, and a finished countdown stays at zero until restart is called.
        val isStarted = (countDownAnimator?.isStarted == true)
        val isFinish = (countDownAnimator?.animatedFraction == 1f)

        if (!isStarted && !isFinish) {
            countDownAnimator?.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 외곽 원 그리기 (큰 원)
        canvas.drawCircle(centerX, centerY, outerRadius, outerCirclePaint)

        // 2. 중간 원 그리기
        canvas.drawCircle(centerX, centerY, middleRadius, middleCirclePaint)

        // 3. 내부 원 그리기
        canvas.drawCircle(centerX, centerY, innerRadius, innerCirclePaint)

        // 4. 경과 시간 호 그리기
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint)

        // 5. 텍스트 그리기 - fade 애니메이션 적용
        val textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2

        // The baseline is offset from the center by half of descent plus ascent, so the digits sit
        // vertically centered. At progress 0.5 both numbers draw at alpha 127, the old one a
        // quarter of the height below center and the new one a quarter above.
        if (animating) {
            // 이전 숫자는 fade out (아래로 이동하면서 사라짐)
            textPaint.alpha = ((1f - animationProgress) * 255).toInt()
            val previousTextY = textY + (height * 0.5f * animationProgress)
            canvas.drawText("$previousSeconds", centerX, previousTextY, textPaint)

            // 새 숫자는 fade in (위에서 내려오면서 나타남)
            textPaint.alpha = (animationProgress * 255).toInt()
            val newTextY = textY - (height * 0.5f * (1f - animationProgress))
            canvas.drawText("$remainingSeconds", centerX, newTextY, textPaint)
        } else {
            // Full alpha is restored because the fade branch leaves the paint at the last frame's
            // alpha.
            textPaint.alpha = 255
            canvas.drawText("$remainingSeconds", centerX, textY, textPaint)
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 중심점 계산
        centerX = w / 2f
        // The radii come from the width alone, with integer division in the ring terms. For w =
        // 200 the outer radius is 100, the middle radius is 100 - 20 = 80 and the inner radius is
        // 80 - 5 = 75.
        centerY = h / 2f

        // 외곽 원 반지름
        outerRadius = w / 2f

        // 중간 원 반지름 (외곽 원과 내부 원 사이)
        middleRadius = outerRadius - (w * strokeWidthFactor / 40)

        // 내부 원 반지름
        innerRadius = middleRadius - (w * ringWidthFactor / 40)

        // 경과 시간 호가 그려질 영역
        val arcRadius = (middleRadius + outerRadius) / 2f
        // In that example the arc runs along radius 90 with a 20-pixel stroke, so it covers the
        // band between the middle and outer circles.
        arcBounds.set(
            centerX - arcRadius, centerY - arcRadius,
            centerX + arcRadius, centerY + arcRadius,
        )

        // 호 두께 설정
        arcPaint.strokeWidth = w * strokeWidthFactor / 40f
    }

    /**
     * Resets both numbers to maxSeconds and starts the animator again from its first value. Unlike
     * startCountDown, this also works after the countdown has finished.
     */
    override fun restart() {
        remainingSeconds = maxSeconds.toInt()
        previousSeconds = maxSeconds.toInt()
        countDownAnimator?.start()
    }
}
