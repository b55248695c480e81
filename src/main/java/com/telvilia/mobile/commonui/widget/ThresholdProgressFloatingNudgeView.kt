/*
 * Builds a card-shaped floating nudge from a ProgressDTO. bind hides the card when the data is
 * null. Otherwise it loads the arrow icon, sizes and renders the threshold text, animates the
 * progress bar, and attaches the click action and exposure logging. Before rendering, the text
 * width is fixed by measuring both the under-threshold and over-threshold texts off-screen, so one
 * width fits either text. The progress bar keeps its animator in its tag, so each bind ends the
 * previous animation before starting a new one from the bar's current progress.
 */
package com.telvilia.mobile.commonui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginEnd
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.front.datamodel.common.definition.rds.elements.TextAttributeVO
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewThresholdProgressFloatingNudgeBinding
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.constrainImageSizeWithDefaults
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindAction
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.card.MaterialCardView

import kotlin.math.max
import kotlin.math.min

class ThresholdProgressFloatingNudgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent places the layout's views directly under the card.
     */
    private val binding = ViewThresholdProgressFloatingNudgeBinding.inflate(LayoutInflater.from(context), this)
    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * A value counts as a color when it contains '#' and has at least 7 characters, so "#12ab34"
     * passes while "#fff", null and "" fail and fall back to a default color.
     */
    private fun isHexColor(hexString: String?): Boolean {
        return !hexString.isNullOrEmpty() && hexString.contains("#") && hexString.length >= 7
    }

    /**
     * Returns the width thresholdText would need for these bodies, on at most two lines. It
     * measures a throwaway TextView that copies the real view's padding and typeface. Null or
     * empty input returns 0.
     */
    private fun measureTextWidth(richTextBodies: List<TextAttributeVO>?): Int {
        if (richTextBodies.isNullOrEmpty()) {
            return 0
        }

        val tempTextView = TextView(context).apply {
            setPadding(
                binding.thresholdText.paddingLeft,
                binding.thresholdText.paddingTop,
                binding.thresholdText.paddingRight,
                binding.thresholdText.paddingBottom
            )
            typeface = binding.thresholdText.typeface
            maxLines = 2
        }
        tempTextView.renderRichTextWithFlag(richTextBodies)
        // UNSPECIFIED in both directions lets the text take its natural width with no screen
        // limit; setThresholdText caps the result afterwards.
        tempTextView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return tempTextView.measuredWidth
    }

    /**
     * progress is a fraction where 1 is full, scaled to the bar's 0..100 range, so 0.42 animates
     * to 42. A negative value hides the bar instead.
     */
    private fun animateProgress(progress: Float, startColor: String, endColor: String, backgroundColor: String) {
        val radius = dpToPixels(8, context)
        val outerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        val progressGradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                WidgetUtil.parseColor(startColor),
                WidgetUtil.parseColor(endColor)
            )
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = dpToPixels(4, context)
        }
        // ScaleDrawable with full horizontal scaling and no vertical scaling draws the gradient
        // only over the part of the width that matches the level the bar sets.
        val progressDrawable = ScaleDrawable(progressGradientDrawable, Gravity.LEFT, 1f, -1f)

        val backgroundDrawable = ShapeDrawable().apply {
            shape = RoundRectShape(outerRadii, null, null)
            paint.style = Paint.Style.FILL
            paint.color = WidgetUtil.parseColor(backgroundColor)
        }

        val layers = arrayOf<Drawable>(backgroundDrawable, progressDrawable)
        val layerDrawable = LayerDrawable(layers)
        // ProgressBar finds the track and the fill by these ids. The array order draws the fill
        // above the track.
        layerDrawable.setId(0, android.R.id.background)
        layerDrawable.setId(1, android.R.id.progress)

        binding.progressBar.progressDrawable = layerDrawable

        if (progress < 0) {
            binding.progressBar.setGone()
        } else {
            binding.progressBar.setVisible()
            // Any animator still running from a previous bind is ended first, which jumps the bar
            // to that animator's end value. That value then becomes the start of the new
            // animation, so two animators never drive the bar at once.
            val animator = binding.progressBar.getTag()
            if (animator is ObjectAnimator && animator.isRunning()) {
                animator.end()
            }
            val animation = ObjectAnimator.ofInt(
                binding.progressBar,
                "progress",
                *intArrayOf(binding.progressBar.getProgress(), (progress * 100).toInt())
            ).apply {
                // The max is set before start() so the target value is read against a 0..100
                // scale.
                binding.progressBar.setMax(100)
                interpolator = FastOutSlowInInterpolator()
                duration = 300
                start()
            }
            binding.progressBar.setTag(animation)
        }
    }

    private fun setProgressBar(data: ProgressDTO) {
        // Without a progress block the bar is left exactly as it was.
        val progress = data.progress ?: return
        val startColor = if (isHexColor(progress.startColor)) progress.startColor else "#44DD44"
        val endColor = if (isHexColor(progress.endColor)) progress.endColor else "#009900"
        val bgColor = if (isHexColor(progress.bgColor)) progress.bgColor else "#e1f8e1"
        animateProgress(progress.value, startColor, endColor, bgColor)
    }

    private fun setRightArrowIcon(data: ProgressDTO) {
        binding.rightArrowIcon.loadImageWithDefaults(data.rightArrowIcon)
        binding.rightArrowIcon.constrainImageSizeWithDefaults(data.rightArrowIcon)
    }

    private fun setThresholdText(data: ProgressDTO) {
        // The margin dimension is counted twice, once for each side of the card.
        val containerPadWidth = context.getDimensionPixelSize(R.dimen.threshold_progress_floating_nudge_margin).times(2)
        val standardViewWidth = data.rightArrowIcon?.width?.toInt() ?: 0

        val maxTextWith = max(
            measureTextWidth(data.underThresholdText),
            measureTextWidth(data.overThresholdText)
        )
        // Space left for the text is the screen width minus both margins, the container's
        // horizontal padding and the icon width. For example, 360 - 32 - 12 - 12 - 24 gives 280.
        val remainViewWidth = DisplayUtil.getScreenWidth(context)
            .minus(containerPadWidth)
            .minus(binding.container.paddingStart)
            .minus(binding.container.paddingEnd)
            .minus(Dp.viewToPixels(this, standardViewWidth))

        // The text gets the wider of the two measured texts, capped by the remaining space less
        // its end margin. For example, a measured 300 against 280 - 8 gives 272.
        val finalTextViewWidth = min(
            remainViewWidth.minus(binding.thresholdText.marginEnd),
            maxTextWith
        )

        (binding.thresholdText.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            width = finalTextViewWidth
            binding.thresholdText.layoutParams = this
        }

        val progress = data.progress
        // A missing progress or a value below 1 selects the under-threshold text; 1 or more
        // selects the over-threshold text.
        val thresholdBodies = when {
            progress == null || progress.value < 1f -> data.underThresholdText
            else -> data.overThresholdText
        }
        binding.thresholdText.renderRichTextWithFlag(thresholdBodies)
        // lineCount is only reliable after layout, so the check is posted. Wrapped text stretches
        // the container to full width, while a single line lets it wrap its content.
        binding.thresholdText.post {
            val isMultiLine = binding.thresholdText.lineCount > 1
            (binding.container.layoutParams as? ViewGroup.LayoutParams)?.apply {
                width = if (isMultiLine) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                binding.container.layoutParams = this
            }
        }
    }

    /**
     * 임계치 진행 부유 넛지 뷰를 데이터로 갱신한다.
     * @param data 임계치 이전/이후 문구와 진행바 상태가 담긴 진행도 데이터
     */
    fun bind(data: ProgressDTO?) {
        // Null data hides the whole card and skips every binding below.
        if (data == null) {
            this.setGone()
            return
        }
        this.setVisible()

        setRightArrowIcon(data)
        setThresholdText(data)
        setProgressBar(data)

        // The root view takes the arrow icon's action and logging, so a tap anywhere on the card
        // acts like the arrow.
        binding.root.bindAction(
            action = data.rightArrowIcon?.action,
            options = data.rightArrowIcon?.logging,
            extraLogging = null,
            serviceProvider = RdsExtensionServiceProvider.actionHandler
        )
        // Exposure logs are sent on every bind with non-null data, including repeated binds of the
        // same data.
        ComponentLogFacade.sendExposureLogs(data.logging)
    }
}
