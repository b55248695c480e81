/*
 * Renders a promotion countdown as boxed day, hour, minute and second digits inside a FrameLayout,
 * styled by one of four templates fixed at construction. The init block inflates the binding, adds
 * a hidden fallback TextView and applies the template's view visibility and constraints once.
 * bindData runs the entity through applyTemplateDefaults, which fills unset colors, border and
 * sizes into a copy, and bindEntity then applies padding, margins, colors, backgrounds, sizes and
 * visibility before calling onTick once. onTick, the MlpTickerWidget hook, computes the time left
 * from createTime and countdownMillis against SystemClock.elapsedRealtime and writes the digits.
 * The hidden flag, set by updateVisibility and onTick, stops digit updates once fallback text
 * replaces the timer or the countdown reaches zero.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.timer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.CompactPromotionTimerComponentBinding
import com.telvilia.mobile.domain.mlp.extension.intOrDefault
import com.telvilia.mobile.domain.mlp.extension.stringOrDefault
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetView
import com.telvilia.mobile.domain.mlp.widgetplatform.common.MlpTickerWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.timer.CompactTimerTemplate.DAYS_INLINE
import com.telvilia.mobile.domain.mlp.widgetplatform.timer.CompactTimerTemplate.MORE_DAYS
import com.telvilia.mobile.domain.mlp.widgetplatform.timer.CompactTimerTemplate.ONE_DAY
import com.telvilia.mobile.domain.mlp.widgetplatform.timer.CompactTimerTemplate.ONE_DAY_V2
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.toPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CompactTimerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val template: CompactTimerTemplate = ONE_DAY
) : FrameLayout(context, attrs, defStyleAttr), MlpWidgetView<PromotionTimerEntity>, MlpTickerWidget {
    /**
     * Inflated with this widget as parent and attached, so binding.root is a direct child sitting
     * beside fallbackText.
     */
    private val binding: CompactPromotionTimerComponentBinding
    /**
     * True when onTick must not touch the digits: entity null, fallback text shown, or countdown
     * finished. Only the timer branch of updateVisibility resets it to false, so a finished timer
     * restarts only through a new bindEntity with a non-null entity.
     */
    private var hidden = false
    /**
     * Entity after template defaults, read by every onTick; bindEntity assigns it before its null
     * check, so binding null leaves onTick nothing to count.
     */
    private var promotion: PromotionTimerEntity? = null
    /**
     * Shown in place of binding.root only for ONE_DAY_V2 with a non-empty timeTextExpression.
     */
    private val fallbackText: TextView

    init {
        // Full width and wrap-content height, assigned before inflation so the binding is measured
        // against this parent.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val inflater = LayoutInflater.from(context)
        binding = CompactPromotionTimerComponentBinding.inflate(inflater, this, true)

        // Added straight to this FrameLayout, not to binding.root, so it can stay visible while
        // the whole timer layout is gone.
        fallbackText = TextView(context).also {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }

            addView(it, params)
            setGone(it)
        }

        // Any exception from applyTemplateLayout is swallowed, leaving the inflated XML layout as
        // is instead of failing construction.
        runCatching {
            applyTemplateLayout()
        }

        // Placeholder until bindEntity calls setBackgroundColor with the entity's background.
        setBackgroundResource(R.color.big_promotion_timer_bg)
    }

    /**
     * Pads every value under 10 to two digits, e.g. 7 becomes "07" and 12 stays "12"; days of 100
     * or more show three digits in the padded branch.
     */
    private fun setTimeDigits(days: Int, hours: Int, minutes: Int, seconds: Int) {
        // Inline mode shows the day count with the localized unit label and no zero padding, e.g.
        // 3 becomes "3" followed by the label, and hides the day views when no whole day is left.
        if (MlpConfig.isInlineDayTextEnabled() && template == DAYS_INLINE) {
            if (days <= 0) {
                setGone(binding.dayText)
                setGone(binding.dayMiddleText)
            } else {
                setVisible(binding.dayText)
                setVisible(binding.dayMiddleText)
            }

            val dayUnitLabel = context.getString(R.string.mlp_time_unit_day)
            binding.dayText.text = "${days}${dayUnitLabel}"

            // 3 dp of horizontal padding keeps the label text off the box edges; it is set again
            // on every tick.
            val padding = dpToPixels(3, context)
            binding.dayText.setPadding(padding, 0, padding, 0)
        } else {
            binding.dayText.text = if (days >= 10) days.toString() else "0$days"
        }

        binding.hourText.text = if (hours >= 10) hours.toString() else "0$hours"
        binding.minuteText.text = if (minutes >= 10) minutes.toString() else "0$minutes"
        binding.secondText.text = if (seconds >= 10) seconds.toString() else "0$seconds"
    }

    /**
     * Each box size is taken from the entity with the companion defaults as fallback, converted
     * from dp; textSize is assigned in sp. MORE_DAYS and ONE_DAY_V2 have their sizes filled by
     * applyTemplateDefaults, so the companion defaults matter only for ONE_DAY and DAYS_INLINE.
     */
    private fun applyBoxSizes(entity: PromotionTimerEntity) {
        with(binding.dayText) {
            // The inline day box holds the number plus its unit label, so it wraps content instead
            // of taking the fixed box width.
            if (template == DAYS_INLINE) {
                layoutParams.width = LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.width = dpToPixels(entity.timerBoxWidth.intOrDefault(TEXT_BOX_WIDTH_DEFAULT), context)
            }

            layoutParams.height = dpToPixels(entity.timerBoxHeight.intOrDefault(TEXT_BOX_HEIGHT_DEFAULT), context)
            textSize = entity.timerFontSize.intOrDefault(TEXT_FONT_SIZE_DEFAULT).toFloat()
        }

        with(binding.hourText) {
            layoutParams.width = dpToPixels(entity.timerBoxWidth.intOrDefault(TEXT_BOX_WIDTH_DEFAULT), context)
            layoutParams.height = dpToPixels(entity.timerBoxHeight.intOrDefault(TEXT_BOX_HEIGHT_DEFAULT), context)
            textSize = entity.timerFontSize.intOrDefault(TEXT_FONT_SIZE_DEFAULT).toFloat()
        }

        with(binding.minuteText) {
            layoutParams.width = dpToPixels(entity.timerBoxWidth.intOrDefault(TEXT_BOX_WIDTH_DEFAULT), context)
            layoutParams.height = dpToPixels(entity.timerBoxHeight.intOrDefault(TEXT_BOX_HEIGHT_DEFAULT), context)
            textSize = entity.timerFontSize.intOrDefault(TEXT_FONT_SIZE_DEFAULT).toFloat()
        }

        with(binding.secondText) {
            layoutParams.width = dpToPixels(entity.timerBoxWidth.intOrDefault(TEXT_BOX_WIDTH_DEFAULT), context)
            layoutParams.height = dpToPixels(entity.timerBoxHeight.intOrDefault(TEXT_BOX_HEIGHT_DEFAULT), context)
            textSize = entity.timerFontSize.intOrDefault(TEXT_FONT_SIZE_DEFAULT).toFloat()
        }

        // Dividers use their own width and font size but the digit box height, so they line up
        // with the digits; no divider follows secondText.
        with(binding.minuteMiddleText) {
            layoutParams.width = dpToPixels(entity.dividerWidth.intOrDefault(DIVIDER_WIDTH_DEFAULT), context)
            layoutParams.height = dpToPixels(entity.timerBoxHeight.intOrDefault(TEXT_BOX_HEIGHT_DEFAULT), context)
            textSize = entity.dividerFontSize.intOrDefault(DIVIDER_FONT_SIZE_DEFAULT).toFloat()
        }

        with(binding.dayMiddleText) {
            layoutParams.width = dpToPixels(entity.dividerWidth.intOrDefault(DIVIDER_WIDTH_DEFAULT), context)
            layoutParams.height = dpToPixels(entity.timerBoxHeight.intOrDefault(TEXT_BOX_HEIGHT_DEFAULT), context)
            textSize = entity.dividerFontSize.intOrDefault(DIVIDER_FONT_SIZE_DEFAULT).toFloat()
        }

        with(binding.hourMiddleText) {
            layoutParams.width = dpToPixels(entity.dividerWidth.intOrDefault(DIVIDER_WIDTH_DEFAULT), context)
            layoutParams.height = dpToPixels(entity.timerBoxHeight.intOrDefault(TEXT_BOX_HEIGHT_DEFAULT), context)
            textSize = entity.dividerFontSize.intOrDefault(DIVIDER_FONT_SIZE_DEFAULT).toFloat()
        }
    }

    /**
     * Order matters: promotion is stored first, styling and sizes are applied, updateVisibility
     * sets hidden, and the final onTick relies on that flag to draw digits at once instead of
     * waiting for the next tick.
     */
    private fun bindEntity(entity: PromotionTimerEntity?) {
        promotion = entity
        // Returns with the previous styling and visibility left in place.
        if (entity == null) return

        val style = entity.style

        if (style != null) {
            setPadding(
                dpToPixels(style.leftSpace, context),
                dpToPixels(style.topSpace, context),
                dpToPixels(style.rightSpace, context),
                dpToPixels(style.bottomSpace, context)
            )
        } else {
            setPadding(0, 0, 0, 0)
        }

        // The left side becomes hourText's left margin and the right side becomes suffixText's
        // left margin; a missing side means 0, and views without margin layout params are skipped.
        entity.timerMargin?.let { margin ->
            val hourLayout = binding.hourText.layoutParams as? ViewGroup.MarginLayoutParams
            hourLayout?.let { layoutParams ->
                layoutParams.leftMargin = (margin.left ?: 0).toPixels(context)
            }

            val minuteLayout = binding.suffixText.layoutParams as? ViewGroup.MarginLayoutParams
            minuteLayout?.let { layoutParams ->
                layoutParams.leftMargin = (margin.right ?: 0).toPixels(context)
            }
        }

        // The fallback color is STR_BIG_DISCOUNT_COLOR with full alpha; the divider falls back to
        // the foreground string first and then to white.
        val bgColor = WidgetUtil.parseColorOrDefault(entity.background, 0xFFDB0058.toInt())
        val timeTextColor = WidgetUtil.parseColorOrDefault(entity.timeTextColor, 0xFFDB0058.toInt())
        val dividerColor = WidgetUtil.parseColorOrDefault(entity.dividerColor ?: entity.foreground, Color.WHITE)

        setBackgroundColor(bgColor)

        // One drawable instance is assigned to the hour, minute and second boxes, and to the day
        // box outside inline mode.
        val bgDrawable = createBackground(entity.foreground, entity.border)

        renderRichTextWithFlag(binding.descText, entity.textExpression)
        // With the flag off, suffixText keeps whatever the inflated layout gives it.
        if (MlpConfig.isTimerSuffixTextEnabled()) {
            renderRichTextWithFlag(binding.suffixText, entity.suffixTextExpression)
        }

        with(binding.dayText) {
            // In inline mode the day box gets its own drawable built from the same foreground and
            // border.
            background = when {
                MlpConfig.isInlineDayTextEnabled() && template == DAYS_INLINE ->
                    createBackground(entity.foreground, entity.border)
                else -> bgDrawable
            }

            setTextColor(timeTextColor)
        }

        with(binding.hourText) {
            background = bgDrawable
            setTextColor(timeTextColor)
        }

        with(binding.minuteText) {
            background = bgDrawable
            setTextColor(timeTextColor)
        }

        with(binding.secondText) {
            background = bgDrawable
            setTextColor(timeTextColor)
        }

        binding.dayMiddleText.setTextColor(dividerColor)
        binding.hourMiddleText.setTextColor(dividerColor)
        binding.minuteMiddleText.setTextColor(dividerColor)

        // Unit labels follow the foreground color, white when it is unset or unparsable.
        val foregroundColor = WidgetUtil.parseColorOrDefault(entity.foreground, Color.WHITE)

        binding.dayUnitText.setTextColor(foregroundColor)
        binding.hourUnitText.setTextColor(foregroundColor)
        binding.minuteUnitText.setTextColor(foregroundColor)
        binding.secondUnitText.setTextColor(foregroundColor)

        applyBoxSizes(entity)
        updateVisibility(entity)

        onTick()
    }

    /**
     * Three outcomes: null hides the whole widget; ONE_DAY_V2 with time text swaps the timer for
     * fallbackText and stops ticking; otherwise the timer is shown and ticking resumes.
     */
    private fun updateVisibility(entity: PromotionTimerEntity?) {
        if (entity == null) {
            hidden = true
            setGone(this)
        } else {
            setVisible(this)

            // ONE_DAY_V2 에서 시간 텍스트가 있으면 타이머 대신 시간 텍스트로 교체
            if (template == ONE_DAY_V2 && !entity.timeTextExpression.isNullOrEmpty()) {
                setGone(binding.root)
                setVisible(fallbackText)

                renderRichTextWithFlag(fallbackText, entity.timeTextExpression)

                // Keeps onTick from writing digits into the gone timer layout.
                hidden = true
            } else {
                hidden = false
                setVisible(binding.root)
                setGone(fallbackText)
            }
        }
    }

    /**
     * Without a border the boxes use the small_promotion_timer_bg resource. With one, a rounded
     * rectangle is filled with the foreground color (white fallback) and stroked in the border
     * color (transparent fallback); border.width is truncated to whole dp before conversion, so
     * 1.5f draws a 1 dp stroke.
     */
    private fun createBackground(foregroundColor: String?, border: BorderVO?): Drawable? {
        if (border == null) {
            return ContextCompat.getDrawable(context, R.drawable.small_promotion_timer_bg)
        }

        val bgColor = WidgetUtil.parseColorOrDefault(foregroundColor, Color.WHITE)
        val borderColor = WidgetUtil.parseColorOrDefault(border.color, Color.TRANSPARENT)
        val borderWidth = dpToPxRounded(context, border.width.toInt())
        val radius = dpToPxRounded(context, border.radius).toFloat()

        return GradientDrawable().apply {
            cornerRadius = radius
            setColor(bgColor)
            setStroke(borderWidth, borderColor)
        }
    }

    /**
     * Called only from init. MORE_DAYS shows the day box and all unit labels, ONE_DAY and
     * ONE_DAY_V2 hide both, and DAYS_INLINE shows the day box but hides the unit labels.
     */
    private fun applyTemplateLayout() {
        // Description and suffix heights switch to wrap content before the constraints are cloned,
        // so the clone records that height.
        binding.descText.layoutParams.height = LayoutParams.WRAP_CONTENT
        binding.suffixText.layoutParams.height = LayoutParams.WRAP_CONTENT

        when (template) {
            MORE_DAYS -> {
                setVisible(binding.dayText)
                setVisible(binding.dayMiddleText)
                setVisible(binding.dayUnitText)
                setVisible(binding.hourUnitText)
                setVisible(binding.minuteUnitText)
                setVisible(binding.secondUnitText)

                val constraintSet = ConstraintSet()

                with(constraintSet) {
                    clone(binding.root)

                    for (view in this@CompactTimerWidget.children) {
                        if (view.id != R.id.desc_text && view.id != R.id.suffix_text) continue

                        // Pinning both top and bottom to the parent centers the view vertically in
                        // the constraint root.
                        connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }

                    applyTo(binding.root)
                }
            }
            ONE_DAY, ONE_DAY_V2 -> {
                // 일(Day), 단위 글자 숨김
                setGone(binding.dayText)
                setGone(binding.dayMiddleText)
                setGone(binding.dayUnitText)
                setGone(binding.hourUnitText)
                setGone(binding.minuteUnitText)
                setGone(binding.secondUnitText)

                val constraintSet = ConstraintSet()

                with(constraintSet) {
                    clone(binding.root)

                    // Every child of the root is pinned top and bottom, so the whole row is
                    // centered vertically.
                    for (view in binding.root.children) {
                        connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }

                    applyTo(binding.root)
                }
            }
            DAYS_INLINE -> {
                setVisible(binding.dayText)
                setVisible(binding.dayMiddleText)
                setGone(binding.dayUnitText)
                setGone(binding.hourUnitText)
                setGone(binding.minuteUnitText)
                setGone(binding.secondUnitText)

                // With the flag on, the day box grows with its text but never narrower than the
                // small_promotion_timer_width dimension.
                if (MlpConfig.isInlineDayTextEnabled()) {
                    binding.dayText.apply {
                        layoutParams.width = LayoutParams.WRAP_CONTENT
                        minWidth = context.resources.getDimensionPixelSize(R.dimen.small_promotion_timer_width)
                    }
                }

                val constraintSet = ConstraintSet()

                with(constraintSet) {
                    clone(binding.root)

                    for (view in binding.root.children) {
                        connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }

                    applyTo(binding.root)
                }
            }
        }
    }

    /**
     * Returns a copy with unset fields filled per template, leaving the caller's entity unchanged;
     * ONE_DAY and any other template fall through to else and pass the entity unchanged. The
     * foreground is resolved first so the divider default reuses it: a MORE_DAYS entity with
     * foreground "#000000" and no dividerColor gets a "#000000" divider.
     */
    private fun applyTemplateDefaults(entity: PromotionTimerEntity?): PromotionTimerEntity? {
        if (entity == null) return null

        return when (template) {
            MORE_DAYS -> {
                val foregroundColor = entity.foreground.stringOrDefault { moreDaysForegroundColor() }

                entity.copy(
                    background = entity.background.stringOrDefault { moreDaysBackgroundColor() },
                    foreground = foregroundColor,
                    timeTextColor = entity.timeTextColor.stringOrDefault { moreDaysTimeTextColor() },
                    border = entity.border ?: BorderVO(
                        width = 0f,
                        radius = 4,
                        color = STR_COLOR_WHITE
                    ),
                    timerBoxWidth = entity.timerBoxWidth.intOrDefault(54),
                    timerBoxHeight = entity.timerBoxHeight.intOrDefault(46),
                    timerFontSize = entity.timerFontSize.intOrDefault(34),
                    dividerFontSize = entity.dividerFontSize.intOrDefault(26),
                    dividerWidth = entity.dividerWidth.intOrDefault(23),
                    dividerColor = entity.dividerColor.stringOrDefault { moreDaysDividerColor(foregroundColor) }
                )
            }
            ONE_DAY_V2 -> {
                val foregroundColor = entity.foreground.stringOrDefault { oneDayV2ForegroundColor() }

                entity.copy(
                    background = entity.background.stringOrDefault { oneDayV2BackgroundColor() },
                    foreground = foregroundColor,
                    timeTextColor = entity.timeTextColor.stringOrDefault { oneDayV2TimeTextColor() },
                    border = entity.border ?: BorderVO(
                        width = 0f,
                        radius = 3,
                        color = STR_COLOR_WHITE
                    ),
                    timerBoxWidth = entity.timerBoxWidth.intOrDefault(42),
                    timerBoxHeight = entity.timerBoxHeight.intOrDefault(33),
                    timerFontSize = entity.timerFontSize.intOrDefault(24),
                    dividerFontSize = entity.dividerFontSize.intOrDefault(20),
                    dividerWidth = entity.dividerWidth.intOrDefault(8),
                    dividerColor = entity.dividerColor.stringOrDefault { oneDayV2DividerColor(foregroundColor) }
                )
            }
            DAYS_INLINE -> {
                val foregroundColor = entity.foreground.stringOrDefault { inlineForegroundColor() }

                // Sizes are not filled here, so applyBoxSizes uses the entity's values or the
                // companion defaults.
                entity.copy(
                    background = entity.background.stringOrDefault { inlineBackgroundColor() },
                    foreground = foregroundColor,
                    timeTextColor = entity.timeTextColor.stringOrDefault { inlineTimeTextColor() },
                    border = entity.border ?: BorderVO(
                        width = 0f,
                        radius = 8,
                        color = STR_COLOR_WHITE
                    ),
                    dividerColor = entity.dividerColor.stringOrDefault { inlineDividerColor(foregroundColor) }
                )
            }
            else -> entity
        }
    }

    /**
     * Time left is countdownMillis minus the time elapsed since createTime, so createTime must be
     * on the SystemClock.elapsedRealtime timebase; a null countdownMillis counts as 0 and finishes
     * on the first tick.
     */
    override fun onTick() {
        if (hidden) return

        promotion?.let { entity ->
            val diff = SystemClock.elapsedRealtime() - entity.createTime
            var leftMillis = (entity.countdownMillis ?: 0L) - diff

            // At zero the boxes show all zeros and hidden stops later ticks; the widget itself
            // stays visible.
            if (leftMillis <= 0) {
                hidden = true
                setTimeDigits(0, 0, 0, 0)
            } else {
                // With 90,061,000 ms left this gives 1 day, and the remaining 3,661,000 ms is
                // passed as 3661 seconds to DateUtil.toDateVO, whose hours, minutes and seconds
                // fill the other boxes; dividing by 1000 truncates, so 1,999 ms shows as 1 second.
                val days = leftMillis / ONE_DAY_MILLIS
                leftMillis %= ONE_DAY_MILLIS

                val timeData = leftMillis.let { DateUtil.toDateVO(it / 1000) }

                setTimeDigits(days.toInt(), timeData.hours, timeData.minutes, timeData.seconds)
            }
        }
    }

    override val view: View
        get() = this

    /**
     * Template defaults are applied before binding; uiControllerProvider is not used here.
     */
    override fun bindData(entity: PromotionTimerEntity?, uiControllerProvider: UIControllerProvider?) {
        bindEntity(applyTemplateDefaults(entity))
    }

    companion object {
        /**
         * Default background and time text color for MORE_DAYS and ONE_DAY_V2.
         */
        const val STR_BIG_DISCOUNT_COLOR = "#DB0058"
        const val STR_COLOR_WHITE = "#FFFFFF"
        /**
         * 86,400,000 ms, which fits in an Int; dividing a Long by it yields a Long.
         */
        const val ONE_DAY_MILLIS = 24 * 3600 * 1000
        /**
         * Fallbacks used by applyBoxSizes when the entity leaves a size unset.
         */
        const val TEXT_FONT_SIZE_DEFAULT = 13
        const val TEXT_BOX_WIDTH_DEFAULT = 24
        const val TEXT_BOX_HEIGHT_DEFAULT = 20
        const val DIVIDER_FONT_SIZE_DEFAULT = 11
        const val DIVIDER_WIDTH_DEFAULT = 6

        private fun moreDaysForegroundColor() = STR_COLOR_WHITE

        private fun moreDaysBackgroundColor() = STR_BIG_DISCOUNT_COLOR

        private fun moreDaysTimeTextColor() = STR_BIG_DISCOUNT_COLOR

        /**
         * Each divider default returns the foreground already resolved by applyTemplateDefaults,
         * so dividers match the unit labels unless dividerColor is set.
         */
        private fun moreDaysDividerColor(foregroundColor: String) = foregroundColor

        private fun oneDayV2ForegroundColor() = STR_COLOR_WHITE

        private fun oneDayV2BackgroundColor() = STR_BIG_DISCOUNT_COLOR

        private fun oneDayV2TimeTextColor() = STR_BIG_DISCOUNT_COLOR

        private fun oneDayV2DividerColor(foregroundColor: String) = foregroundColor

        private fun inlineForegroundColor() = STR_COLOR_WHITE

        /**
         * DAYS_INLINE defaults differ from the other templates: this background and the following
         * time text color.
         */
        private fun inlineBackgroundColor() = "#346AFF"

        private fun inlineTimeTextColor() = "#1A3B6D"

        private fun inlineDividerColor(foregroundColor: String) = foregroundColor
    }
}
