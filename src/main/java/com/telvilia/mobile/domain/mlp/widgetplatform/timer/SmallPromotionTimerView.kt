/*
 * Shows a one-line countdown banner made of a description, hour, minute and second boxes with two
 * dividers, and an optional suffix. bindEntity stores the entity and applies its padding, margins,
 * colours, rich text, the box background and the sizes. Each later onTick call reads the stored
 * entity and rewrites the three digit boxes from the time left. Once the countdown reaches zero
 * the finished flag is set, and from then on ticks return at once. Until a non-null entity is
 * bound, onTick does nothing.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.timer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.SmallPromotionTimerComponentBinding
import com.telvilia.mobile.domain.mlp.extension.intOrDefault
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class SmallPromotionTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Last value given to bindEntity, including null. onTick reads createTime and countdownMillis
     * from it on every call.
     */
    private var timerEntity: PromotionTimerEntity? = null
    /**
     * Set when the remaining time reaches zero or less. While true, onTick returns before reading
     * the entity.
     */
    private var finished: Boolean = false

    /**
     * Widths and heights are in dp and are converted by dpToPixels. Font sizes go to
     * setTextSize(Float), which treats them as sp.
     */
    companion object {
        const val TEXT_BOX_WIDTH_DEFAULT: Int = 24
        const val TEXT_BOX_HEIGHT_DEFAULT: Int = 20
        const val TEXT_FONT_SIZE_DEFAULT: Int = 13

        const val DIVIDER_WIDTH_DEFAULT: Int = 6
        const val DIVIDER_FONT_SIZE_DEFAULT: Int = 11
    }

    private val binding: SmallPromotionTimerComponentBinding

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Inflates with this view as the parent, so the layout's children become direct children
        // that relayoutChildren can re-constrain.
        binding = SmallPromotionTimerComponentBinding.inflate(LayoutInflater.from(context), this)

        // Any exception from re-constraining is swallowed, so construction still finishes with the
        // inflated constraints.
        runCatching {
            relayoutChildren()
        }
    }

    /**
     * Each digit box gets timerBoxWidth by timerBoxHeight and timerFontSize. Each divider gets
     * dividerWidth and dividerFontSize but the same box height, so dividers and boxes share one
     * height. The companion values are passed to intOrDefault as defaults. Layout params are
     * changed in place.
     */
    private fun applySizes(entity: PromotionTimerEntity) {
        binding.hourText.layoutParams.also {
            it.width = intOrDefault(entity.timerBoxWidth, TEXT_BOX_WIDTH_DEFAULT).dpToPixels(context)
            it.height = intOrDefault(entity.timerBoxHeight, TEXT_BOX_HEIGHT_DEFAULT).dpToPixels(context)
        }
        binding.hourText.setTextSize(intOrDefault(entity.timerFontSize, TEXT_FONT_SIZE_DEFAULT).toFloat())

        binding.minuteText.layoutParams.also {
            it.width = intOrDefault(entity.timerBoxWidth, TEXT_BOX_WIDTH_DEFAULT).dpToPixels(context)
            it.height = intOrDefault(entity.timerBoxHeight, TEXT_BOX_HEIGHT_DEFAULT).dpToPixels(context)
        }
        binding.minuteText.setTextSize(intOrDefault(entity.timerFontSize, TEXT_FONT_SIZE_DEFAULT).toFloat())

        binding.secondText.layoutParams.also {
            it.width = intOrDefault(entity.timerBoxWidth, TEXT_BOX_WIDTH_DEFAULT).dpToPixels(context)
            it.height = intOrDefault(entity.timerBoxHeight, TEXT_BOX_HEIGHT_DEFAULT).dpToPixels(context)
        }
        binding.secondText.setTextSize(intOrDefault(entity.timerFontSize, TEXT_FONT_SIZE_DEFAULT).toFloat())

        binding.minuteMiddleText.layoutParams.also {
            it.width = intOrDefault(entity.dividerWidth, DIVIDER_WIDTH_DEFAULT).dpToPixels(context)
            it.height = intOrDefault(entity.timerBoxHeight, TEXT_BOX_HEIGHT_DEFAULT).dpToPixels(context)
        }
        binding.minuteMiddleText.setTextSize(intOrDefault(entity.dividerFontSize, DIVIDER_FONT_SIZE_DEFAULT).toFloat())

        binding.hourMiddleText.layoutParams.also {
            it.width = intOrDefault(entity.dividerWidth, DIVIDER_WIDTH_DEFAULT).dpToPixels(context)
            it.height = intOrDefault(entity.timerBoxHeight, TEXT_BOX_HEIGHT_DEFAULT).dpToPixels(context)
        }
        binding.hourMiddleText.setTextSize(intOrDefault(entity.dividerFontSize, DIVIDER_FONT_SIZE_DEFAULT).toFloat())
    }

    /**
     * With no border, returns the packaged drawable and ignores foreground. With a border, builds
     * a rounded rectangle filled with foreground (white by default) and stroked with the border
     * colour (transparent by default). The stroke width and corner radius are converted from dp.
     */
    private fun createBackground(foreground: String?, border: BorderVO?): Drawable? {
        if (border == null) return ContextCompat.getDrawable(context, R.drawable.small_promotion_timer_bg)
        val fillColor = WidgetUtil.parseColorOrDefault(foreground, ContextCompat.getColor(context, R.color.rds_white))

        val strokeColor = WidgetUtil.parseColorOrDefault(border.color, Color.TRANSPARENT)
        val strokeWidth = Dp.toPixels(border.width, rootView?.context)
        val cornerRadius = Dp.toPixels(border.radius, rootView?.context).toFloat()

        return GradientDrawable().apply {
            setCornerRadius(cornerRadius)
            setColor(fillColor)
            setStroke(strokeWidth, strokeColor)
        }
    }

    /**
     * A null entity is stored and the method returns. Earlier visuals stay on screen, and onTick
     * then does nothing.
     */
    fun bindEntity(entity: PromotionTimerEntity?) {
        timerEntity = entity
        timerEntity ?: return
        timerEntity?.let {
            if (it.style != null) {
                // Each missing side defaults to 0, and a null style clears all padding.
                val leftPadding = it.style?.leftSpace?.dpToPixels(context) ?: 0
                val topPadding = it.style?.topSpace?.dpToPixels(context) ?: 0
                val rightPadding = it.style?.rightSpace?.dpToPixels(context) ?: 0
                val bottomPadding = it.style?.bottomSpace?.dpToPixels(context) ?: 0
                setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
            } else setPadding(0, 0, 0, 0)

            // timerMargin.left becomes the hour box's left margin, and timerMargin.right becomes
            // the suffix's left margin. Both apply only where the params are MarginLayoutParams.
            // Without timerMargin, the existing margins are kept.
            if (it.timerMargin != null) {
                (binding.hourText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.leftMargin = Dp.toPixels(it.timerMargin?.left ?: 0, context)
                }
                (binding.suffixText.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.leftMargin = Dp.toPixels(it.timerMargin?.right ?: 0, context)
                }
            }

            val backgroundColor = WidgetUtil.parseColorOrDefault(it.background, 0xFFDB0058.toInt())
            val timeTextColor = WidgetUtil.parseColorOrDefault(it.timeTextColor, 0xFFDB0058.toInt())
            // The divider colour falls back first to foreground, then to white if that is missing
            // or fails to parse.
            val dividerColor = WidgetUtil.parseColorOrDefault(it.dividerColor ?: it.foreground, Color.WHITE)

            setBackgroundColor(backgroundColor)
            val background = createBackground(it.foreground, it.border)

            binding.descText.renderRichTextWithFlag(it.textExpression)
            // When the config flag is off, suffixText keeps whatever text it already had.
            if (MlpConfig.isSuffixTextEnabled()) binding.suffixText.renderRichTextWithFlag(it.suffixTextExpression)

            // One drawable instance is shared by all three digit boxes.
            binding.hourText.background = background
            binding.hourText.setTextColor(timeTextColor)

            binding.minuteText.background = background
            binding.minuteText.setTextColor(timeTextColor)

            binding.secondText.background = background
            binding.secondText.setTextColor(timeTextColor)

            binding.hourMiddleText.setTextColor(dividerColor)

            binding.minuteMiddleText.setTextColor(dividerColor)

            applySizes(it)
        }
    }

    /**
     * remaining is countdownMillis (0 if null) minus the time since createTime on the
     * elapsedRealtime clock, so createTime must come from that same clock. For example, 3,725,900
     * ms left is passed to DateUtil as 3725 seconds, because integer division drops the 900 ms.
     */
    fun onTick() {
        if (finished) return

        timerEntity
            .let { it ?: return }
            .let {
                val elapsed = SystemClock.elapsedRealtime() - it.createTime
                val remaining = (it.countdownMillis ?: 0L) - elapsed

                // A null countdownMillis gives a remaining time of zero or less, so the timer
                // finishes on the first tick.
                if (remaining <= 0) {
                    finished = true
                    updateDigits(0, 0, 0)
                } else if (remaining >= 86400000L) {
                    updateDigits(24, 0, 0)
                } else {
                    val vo = DateUtil.toDateVO(remaining / 1000L)
                    updateDigits(vo.hours, vo.minutes, vo.seconds)
                }
            }
    }

    private fun relayoutChildren() { // 모든 child를 세로 중앙에 배치
        // Cloning keeps the inflated horizontal constraints; only top and bottom are re-tied to
        // the parent.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        children.forEach {
            constraintSet.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(this)

        // Set after applyTo, so these heights are the ones that remain.
        binding.descText.layoutParams.height = LayoutParams.WRAP_CONTENT
        binding.suffixText.layoutParams.height = LayoutParams.WRAP_CONTENT
    }

    /**
     * Pads single digits with a leading zero, so 5 becomes "05" and 24 stays "24".
     */
    private fun updateDigits(hours: Int, minutes: Int, seconds: Int) {
        binding.hourText.text = if (hours >= 10) hours.toString() else "0$hours"
        binding.minuteText.text = if (minutes >= 10) minutes.toString() else "0$minutes"
        binding.secondText.text = if (seconds >= 10) seconds.toString() else "0$seconds"
    }
}
