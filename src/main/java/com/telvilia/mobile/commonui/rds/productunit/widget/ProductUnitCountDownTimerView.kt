/*
 * Draws a countdown label on a rounded, colored background. `bindCountDown` stores the model,
 * styles the text from the state object, sets the text and then sets the corner radius. A style
 * enum, picked by the state's name, fills in any colors or formats the state leaves out. The text
 * is either the state's fixed text or the remaining time filled into a format template. After
 * every measure, `onMeasure` checks whether the view is narrower than a threshold. Only when that
 * answer changes does it re-set the text, so that the short format is used.
 */
package com.telvilia.mobile.commonui.rds.productunit.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerStateVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitCountdownTimerViewBinding
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setFontWeight
import dagger.hilt.android.EntryPointAccessors

class ProductUnitCountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ProductUnitCountdownTimerViewBinding.inflate(LayoutInflater.from(context), this)
    private val cornerBackground = GradientDrawable().apply {
        cornerRadius = context.dpToPx(4f)
    }
    /**
     * Kept so that `onMeasure` can rebuild the text when the width class changes; it stays null
     * until the first bind.
     */
    private var countDownModel: CountDownResultModel? = null
    /**
     * Changed only in `updateCompactMode`, so the first bind formats with whatever the last
     * measure decided.
     */
    private var isSmallWidth = false

    init {
        ViewCompat.setBackground(this, cornerBackground)
    }

    private fun formatLeftTime(leftTime: Long, format: String?): CharSequence? {
        if (format == null) return null

        return format.formatCountDownText(leftTime)
    }

    /**
     * `valueOf` throws for an unknown name; the exception is logged to Crashlytics and `NORMAL` is
     * used, so a bad state never breaks binding.
     */
    private fun resolveStatusStyle(state: String?): DefaultCountDownTimerStatusStyle {
        if (state == null) return DefaultCountDownTimerStatusStyle.NORMAL

        return try {
            DefaultCountDownTimerStatusStyle.valueOf(state)
        } catch (e: IllegalArgumentException) {
            EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
                .getCrashlytics().logException(e)
            DefaultCountDownTimerStatusStyle.NORMAL
        }
    }

    private fun resolveBackgroundColor(state: CountDownTimerStateVO): Int {
        // A color from the state wins when it parses; otherwise the style's color resource is
        // used.
        return state.backgroundColor?.parseColorOrNull()
            ?: context.getColorSafely(resolveStatusStyle(state.state).backgroundColor)
    }

    private fun resolveText(model: CountDownResultModel): CharSequence? {
        // Non-empty fixed text takes priority over the countdown, and with no state there is no
        // text at all.
        return when {
            model.countDownTimerStateVO == null -> {
                null
            }

            model.countDownTimerStateVO.text.isNullOrEmpty().not() -> {
                model.countDownTimerStateVO.text
            }

            else -> {
                val format = resolveFormat(model.countDownTimerStateVO)
                formatLeftTime(model.leftTime, format)
            }
        }
    }

    // The short format is preferred while the view is narrow; otherwise the regular format is used.
    private fun resolveFormat(state: CountDownTimerStateVO): String? {
        val defaultStyle = resolveStatusStyle(state.state)
        val isShortWidth = isSmallWidth

        // Order: the state's short format, then the style's short format (both only when narrow),
        // then the state's format, then the style's format. For example, if the view is narrow,
        // the state has only `format` and the style has `shortFormat`, the style's short format is
        // used.
        var format: String? = null
        if (isShortWidth) {
            format = state.shortFormat ?: defaultStyle.shortFormat?.let {
                context.getString(it)
            }
        }
        format = format ?: state.format ?: defaultStyle.format?.let {
            context.getString(it)
        }

        return format
    }

    private fun resolveTextColor(state: CountDownTimerStateVO): Int {
        return state.textColor?.parseColorOrNull()
            ?: context.getColorSafely(resolveStatusStyle(state.state).textColor)
    }

    private fun applyStyle(state: CountDownTimerStateVO?) {
        // With no state, only the `NORMAL` colors are applied, and font weight and text size stay
        // as the previous bind set them.
        if (state == null) {
            val style = resolveStatusStyle(null)
            cornerBackground.setColor(context.getColorSafely(style.backgroundColor))
            binding.timerText.setTextColor(context.getColorSafely(style.textColor))
            return
        }

        cornerBackground.setColor(resolveBackgroundColor(state))
        binding.timerText.setTextColor(resolveTextColor(state))
        // A missing or unrecognised weight name falls back to `BOLD`.
        binding.timerText.setFontWeight(runCatching { state.fontWeight?.let { RdsFontWeight.valueOf(it) } }.getOrNull()
            ?: RdsFontWeight.BOLD)
        // A positive size is taken as sp; zero or negative uses the `t5` dimension, which is
        // already in pixels.
        if (state.textSize > 0) {
            binding.timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, state.textSize.toFloat())
        } else {
            binding.timerText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.context.resources.getDimension(R.dimen.t5_font_size_dp)
            )
        }
    }

    private fun updateCompactMode(
        model: CountDownResultModel?,
        totalWidth: Int,
    ) {
        model ?: return

        // The threshold is in dp; a model value of zero or less falls back to 110.
        val controlThreshold = if (model.smallWidthThreshold > 0) {
            model.smallWidthThreshold
        } else {
            SMALL_WIDTH_THRESHOLD
        }

        // A zero width, as before the first layout, never counts as small. For example, at density
        // 2 a 110 dp threshold is 220 px, so a width of 200 px is small.
        val isSmall = totalWidth > 0 && totalWidth < context.dpToPxRounded(controlThreshold)

        // Text is only rebuilt when the width class flips, not on every measure pass.
        if (isSmallWidth == isSmall) return

        isSmallWidth = isSmall
        binding.timerText.text = resolveText(model)
    }

    fun bindCountDown(data: CountDownResultModel) {
        countDownModel = data
        applyStyle(data.countDownTimerStateVO)
        binding.timerText.text = resolveText(data)
        // A negative radius means the 4 dp default, while 0 gives square corners.
        cornerBackground.cornerRadius = this.context.dpToPx(if (data.cornerRadius >= 0f) data.cornerRadius else 4f)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after `super.onMeasure` so that `measuredWidth` holds this pass's result.
        updateCompactMode(countDownModel, measuredWidth)
    }

    companion object {
        private const val SMALL_WIDTH_THRESHOLD = 110
    }
}
