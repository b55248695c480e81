/*
 * Renders a countdown as text and styles it from the state object in the bound model. bind stores
 * the model, applies colour, size and weight, then builds the text from a literal text, a format
 * chosen by state and width, or nothing. onMeasure feeds the measured width into a small-width
 * mode that swaps in the short format and rebuilds the text. Time tokens in the format are filled
 * from the remaining milliseconds. The model kept by bind is the only input to these later
 * rebuilds.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerStateVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setFontWeight
import dagger.hilt.android.EntryPointAccessors

class BusinessCountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Tokens replaced in a format string. formatShortTemplate fills all seven, while
     * formatDayTemplate fills only {D}, {HH}, {mm} and {ss}.
     */
    object CountDownTimeFormat {
        const val Days = "{D}"
        const val HOURS = "{HH}"
        const val MINUTES = "{mm}"
        const val SECONDS = "{ss}"
        const val HOURS_2 = "{H}"
        const val MINUTES_2 = "{m}"
        const val SECONDS_2 = "{s}"
    }

    companion object {
        const val DEFAULT_TEXT_SIZE = 14f
        /**
         * Width cut-off in dp, used when the model gives no positive smallWidthThreshold.
         */
        const val DEFAULT_SMALL_WIDTH_THRESHOLD = 110
    }

    var onTimerEnd: (() -> Unit)? = null

    /**
     * Chooses short formats in resolveTemplate. Only updateSmallWidthMode changes it, and it keeps
     * its value across binds.
     */
    private var smallWidthMode = false
    /**
     * Kept so onMeasure can rebuild the text with the current width mode without a new bind.
     */
    private var lastResult: CountDownResultModel? = null

    init {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        includeFontPadding = false

        // Sets the size in sp. applyStyle may later replace it when its feature block runs.
        textSize = DEFAULT_TEXT_SIZE
    }

    fun bind(data: CountDownResultModel) {
        lastResult = data
        val countDownTimerStateVO = data.countDownTimerStateVO

        applyStyle(countDownTimerStateVO)
        val newText = buildDisplayText(data)

        // Skips setText when the text is equal, which avoids a needless relayout on each tick.
        if (text != newText) setText(newText)
    }

    private fun buildDisplayText(data: CountDownResultModel): CharSequence? {
        val countDownTimerStateVO = data.countDownTimerStateVO ?: return null
        // A non-empty literal text wins over any format, so no time tokens are filled.
        if (!countDownTimerStateVO.text.isNullOrEmpty()) return countDownTimerStateVO.text

        val activeFormat = resolveTemplate(countDownTimerStateVO)

        return buildText(data.leftTime, activeFormat)
    }

    /**
     * In small-width mode the model's shortFormat comes first, then the state style's short format
     * resource. Otherwise, or when both are null, the model's format is used, then the style's
     * format resource. Null means no text.
     */
    private fun resolveTemplate(vo: CountDownTimerStateVO): String? {
        val style = parseStatusStyle(vo.state)

        val format =
            if (smallWidthMode) vo.shortFormat ?: style.shortFormat?.let(context::getString)
            else null

        return format
            ?: vo.format
            ?: style.format?.let(context::getString)
    }

    /**
     * Both lambdas fill {D}, {HH}, {mm} and {ss}. Only the first also fills {H}, {m} and {s}, and
     * leaves them zero-padded. A null format yields null either way.
     */
    private fun buildText(leftTime: Long, format: String?): CharSequence? =
        FeatureControl.runFeature(
            CommonFeatureControl.BUSINESS_COUNT_DOWN_TIMER_TWO_DIGITS.featureId,
            { format?.formatShortTemplate(leftTime) },
            { format?.formatDayTemplate(leftTime) }
        )

    private fun String.formatShortTemplate(timeMillis: Long): String {
        val dateVO = DateUtil.toDateVO(timeMillis / 1_000)

        // If toDateVO yields 1 hour, 2 minutes and 5 seconds, "{H}:{m}:{s}" becomes "01:02:05" and
        // "{HH}:{mm}" becomes "1:2".
        return this
            .replace(CountDownTimeFormat.Days, dateVO.days.toString())
            .replace(CountDownTimeFormat.HOURS, formatOneDigit(dateVO.hours))
            .replace(CountDownTimeFormat.MINUTES, formatOneDigit(dateVO.minutes))
            .replace(CountDownTimeFormat.SECONDS, formatOneDigit(dateVO.seconds))
            .replace(CountDownTimeFormat.HOURS_2, formatTwoDigit(dateVO.hours))
            .replace(CountDownTimeFormat.MINUTES_2, formatTwoDigit(dateVO.minutes))
            .replace(CountDownTimeFormat.SECONDS_2, formatTwoDigit(dateVO.seconds))
    }

    private fun String.formatDayTemplate(timeMillis: Long): String {
        val dateVO = DateUtil.toDateVO(timeMillis / 1_000)

        return this
            .replace(CountDownTimeFormat.Days, dateVO.days.toString())
            .replace(CountDownTimeFormat.HOURS, formatOneDigit(dateVO.hours))
            .replace(CountDownTimeFormat.MINUTES, formatOneDigit(dateVO.minutes))
            .replace(CountDownTimeFormat.SECONDS, formatOneDigit(dateVO.seconds))
    }

    /**
     * A width of 0 (not yet measured) never enters small mode. With the default 110 dp at 2x
     * density, widths under about 220 px do.
     */
    private fun updateSmallWidthMode(data: CountDownResultModel?, width: Int) {
        if (data == null) return

        val threshold =
            if (data.smallWidthThreshold > 0) data.smallWidthThreshold
            else DEFAULT_SMALL_WIDTH_THRESHOLD
        val nextMode = width > 0 && width < dpToPxRounded(context, threshold)

        // Returning when the mode is unchanged stops the text reset from causing repeated measure
        // passes on every layout.
        if (smallWidthMode == nextMode) return

        smallWidthMode = nextMode
        text = buildDisplayText(data)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateSmallWidthMode(lastResult, measuredWidth)
    }

    private fun applyStyle(countDownTimerStateVO: CountDownTimerStateVO?) {
        // A null state resets to the default colour and regular weight and skips size and colour
        // handling.
        if (countDownTimerStateVO == null) setDefaultStyle().let { return }

        FeatureControl.createFeature(CommonFeatureControl.BUSINESS_COUNT_DOWN_TIMER_TEXT_SIZE_USE_DP.featureId) {
            applyTextSize(countDownTimerStateVO)
        }

        setTextColor(resolveTextColor(countDownTimerStateVO))

        // Falls back to the default style when the feature yields no result
        FeatureControl.createFeature(CommonFeatureControl.BUSINESS_COUNT_DOWN_TIMER_TWO_DIGITS.featureId) {
            setFontWeight(countDownTimerStateVO)
        } ?: setDefaultStyle()
    }

    /**
     * A colour string from the model is used when it parses. Otherwise the colour resource of the
     * state's style is used.
     */
    private fun resolveTextColor(countDownTimerStateVO: CountDownTimerStateVO): Int {
        return countDownTimerStateVO.textColor?.let { it.parseColorOrNull() }
            ?: getColorSafely(context, parseStatusStyle(countDownTimerStateVO.state).textColor)
    }

    private fun applyTextSize(countDownTimerStateVO: CountDownTimerStateVO) {
        // A textSize of 0 or below falls back to 14.
        val textSizeDp =
            if (countDownTimerStateVO.textSize > 0) countDownTimerStateVO.textSize.toFloat()
            else DEFAULT_TEXT_SIZE
        val fontScaled = FontScaleInfoProvider.isFontScaleTarget(context) && countDownTimerStateVO.isFontScale
        val shouldApplySystemFontSize = countDownTimerStateVO.applySystemFontSize != "NO_APPLY"

        // Without font scaling and with applySystemFontSize set to "NO_APPLY", the dp value is set
        // in pixels, so system font scale has no effect. A null applySystemFontSize counts as
        // applying and uses sp.
        if (fontScaled || shouldApplySystemFontSize) setTextSize(textSizeDp)
        else setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDp.dpToPixels(context).toFloat())
    }

    private fun setDefaultStyle() {
        val style = parseStatusStyle(null)

        setTextColor(getColorSafely(context, style.textColor))
        setFontWeight(RdsFontWeight.REGULAR)
    }

    /**
     * Only "MEDIUM" and "BOLD" are recognised. Any other value, including null, gives REGULAR.
     */
    private fun setFontWeight(countDownTimerStateVO: CountDownTimerStateVO) {
        val fontWeight: RdsFontWeight =
            when (countDownTimerStateVO.fontWeight) {
                "MEDIUM" -> RdsFontWeight.MEDIUM
                "BOLD" -> RdsFontWeight.BOLD
                else -> RdsFontWeight.REGULAR
            }

        setFontWeight(fontWeight)
    }

    /**
     * A null state returns SECOND silently. A name that doesn't match an enum constant exactly is
     * logged through crashlytics and also returns SECOND.
     */
    private fun parseStatusStyle(value: String?): DefaultCountDownTimerStatusStyle {
        if (value == null) return DefaultCountDownTimerStatusStyle.SECOND

        return runCatching { DefaultCountDownTimerStatusStyle.valueOf(value) }
        .onFailure { throwable ->
            val entryPoint =
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            entryPoint.crashlytics.logException(throwable)
        }.getOrDefault(DefaultCountDownTimerStatusStyle.SECOND)
    }

    private fun formatOneDigit(value: Int): String = "%01d".format(value)

    private fun formatTwoDigit(value: Int): String = "%02d".format(value)
}
