/*
 * Renders a horizontal progress bar followed by an end text inside a wrapping FlexboxLayout, and
 * setData drives all of it. setData hides the view for null data and can apply flex width rules
 * behind an A/B switch. It then binds the text, and only when a progress value is present it
 * builds a two-layer colored drawable, applies optional size and margin overrides, and sets or
 * animates the progress. The fill layer is a ScaleDrawable whose level the ProgressBar sets, so
 * the filled width follows the progress. Fields that are absent leave the bar's earlier state in
 * place.
 */
package com.telvilia.mobile.commonui.widget

import com.telvilia.mobile.rds.extension.bindTextView
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ProgressBar

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessHorizontalProgressBarVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.databinding.CommonBusinessHorizontalProgressBarViewBinding
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.AlignItems
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class BusinessHorizontalProgressBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passed straight to GradientDrawable.cornerRadius, so this is in pixels, not dp.
         */
        private const val DEFAULT_CORNER_RADIUS = 8f
        /**
         * Used as a dp value: it is the fixed bar width when no minWidth is given, and the maximum
         * bar width when one is.
         */
        private const val MIN_WIDTH_VALUE = 150
        private const val PROGRESS_ANIMATION_DURATION = 500L
        private const val DEFAULT_PROGRESS_COLOR = "#ffd023"
        private const val DEFAULT_BACKGROUND_COLOR = "#4cffd023"
    }

    /**
     * The two-argument inflate attaches the layout's children directly to this flexbox, so the
     * progress bar and end text are flex items and their params can be cast to
     * FlexboxLayout.LayoutParams below.
     */
    private val binding = CommonBusinessHorizontalProgressBarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        alignItems = AlignItems.CENTER
        flexWrap = FlexWrap.WRAP
        showDividerHorizontal = SHOW_DIVIDER_MIDDLE
        // With wrapping on, the end text can move to a new flex line when space runs out.
        // SHOW_DIVIDER_MIDDLE draws the 4dp divider only between lines, not at the edges.
        dividerDrawableHorizontal = DividerDrawable(context.dpToPxRounded(4), context.dpToPxRounded(4))
    }

    /**
     * Picks one of two width modes by whether minWidth, in dp, is null. The params are changed in
     * place and then reassigned so the flexbox lays out again.
     */
    private fun applyWidthConstraints(minWidth: Int?) {
        val progressBarParams = binding.progressBar.layoutParams as LayoutParams
        val endTextParams = binding.endTextExpression.layoutParams as LayoutParams
        // With minWidth 100, the bar starts from a zero basis and grows into free space between
        // 100dp and 150dp, while the end text keeps its own width. Without minWidth, the bar is
        // fixed at 150dp and may only shrink, and the text may shrink too.
        if (minWidth != null) {
            // 너비가 정해진 경우
            progressBarParams.width = 0 // flexGrow가 작동하도록 width를 0으로
            progressBarParams.minWidth = context.dpToPxRounded(minWidth)
            progressBarParams.maxWidth = context.dpToPxRounded(MIN_WIDTH_VALUE)
            progressBarParams.flexBasisPercent = 0f // base width는 0%
            progressBarParams.flexGrow = 1f // 남은 공간을 채움
            progressBarParams.flexShrink = 1f // 축소 가능

            endTextParams.flexGrow = 0f // 커지지 않음
            endTextParams.flexShrink = 0f // 축소되지 않음
        } else {
            // 너비가 정해지지 않은 경우
            progressBarParams.width = context.dpToPxRounded(MIN_WIDTH_VALUE)
            progressBarParams.minWidth = LayoutParams.MATCH_PARENT
            progressBarParams.maxWidth = ViewCompat.MEASURED_SIZE_MASK // FlexItem.MAX_SIZE (FlexItem is package-private)
            // -1 is Flexbox's unset basis, so the width set above acts as the basis.
            progressBarParams.flexBasisPercent = -1f
            progressBarParams.flexGrow = 0f
            progressBarParams.flexShrink = 1f

            endTextParams.flexGrow = 0f
            endTextParams.flexShrink = 1f
        }

        binding.progressBar.layoutParams = progressBarParams
        binding.endTextExpression.layoutParams = endTextParams
    }

    /**
     * Layer 0 is the track and layer 1 the fill. The ids let ProgressBar find the progress layer
     * and set its level from progress/max.
     */
    private fun createProgressDrawable(progressColor: Int, backgroundColor: Int): LayerDrawable {
        // 배경 드로어블
        val backgroundDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(backgroundColor, backgroundColor)
        ).apply {
            cornerRadius = DEFAULT_CORNER_RADIUS
        }

        // 프로그레스 드로어블
        val progressDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(progressColor, progressColor)
        ).apply {
            cornerRadius = DEFAULT_CORNER_RADIUS
        }

        // 스케일 드로어블로 적용
        val scaledProgressDrawable = ScaleDrawable(progressDrawable, Gravity.LEFT, 1f, -1f).apply {
            // The fill starts fully drawn until ProgressBar assigns its own level.
            level = 10000
        }

        // 레이어 드로어블로 조합
        return LayerDrawable(arrayOf(backgroundDrawable, scaledProgressDrawable)).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
    }

    /**
     * Animates from the bar's current progress, so a later setData call moves on from the last
     * value rather than from zero.
     */
    private fun animateProgress(progressBar: ProgressBar, progress: Int) {
        val start = progressBar.progress
        val end = progress

        // Max is fixed at 100 so the integer progress reads as a percentage.
        progressBar.max = 100

        // The animator calls ProgressBar.setProgress through the "progress" property name on each
        // frame.
        val animator = ObjectAnimator.ofInt(progressBar, "progress", start, end)
        animator.interpolator = FastOutSlowInInterpolator()
        animator.duration = PROGRESS_ANIMATION_DURATION
        animator.start()
    }

    /**
     * Null data hides the view. A missing progress leaves the bar's drawable and value as they
     * were.
     */
    fun setData(data: BusinessHorizontalProgressBarVO?) {
        if (data == null) {
            setGone()
            return
        }

        setVisible()

        // 너비 설정 (A/B 테스트에 따라)
        if (CommonABTest.isBusinessProgressBarMinWidthEnabled()) {
            // When the test is off, the bar keeps whatever flex params it already had.
            applyWidthConstraints(data.minWidth)
        }

        // 텍스트 설정
        binding.endTextExpression.bindTextView(data.endText)

        // 진행률 설정
        data.progress?.let { progressValue ->
            val progress = progressValue.toInt()

            // 색상 설정
            val progressColorCode = data.progressColor ?: DEFAULT_PROGRESS_COLOR
            // A null code uses the default, and the same default is passed to the parser as its
            // fallback.
            val progressColor = progressColorCode.parseColorOrDefault(DEFAULT_PROGRESS_COLOR)

            val backgroundColorCode = data.progressBackgroundColor ?: DEFAULT_BACKGROUND_COLOR
            // The background color follows the same null-then-fallback rule as the progress color.
            val backgroundColor = backgroundColorCode.parseColorOrDefault(DEFAULT_BACKGROUND_COLOR)

            // 드로어블 설정
            binding.progressBar.progressDrawable = createProgressDrawable(progressColor, backgroundColor)

            // 프로그레스바 스타일 설정
            data.progressStyle?.let { style ->
                (binding.progressBar.layoutParams as? MarginLayoutParams)?.let { params ->
                    params.width = if (style.width > 0) context.dpToPxRounded(style.width) else style.width
                    // Positive style widths are dp and get converted, while zero or negative
                    // values pass through, so constants such as MATCH_PARENT or WRAP_CONTENT
                    // survive. The end margin defaults to 8dp. This step runs after
                    // applyWidthConstraints, so its width wins.
                    params.marginEnd = context.dpToPxRounded(style.margin?.right ?: 8)
                    binding.progressBar.layoutParams = params
                }
            }

            // 애니메이션 설정
            if (data.disableAnimation) {
                // Jumps straight to the value with no tween.
                binding.progressBar.progress = progress
            } else {
                animateProgress(binding.progressBar, progress)
            }
        }
    }
}
