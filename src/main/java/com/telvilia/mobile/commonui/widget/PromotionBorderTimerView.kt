/*
 * Renders a bordered promotion timer in one of two layouts: a two-digit hours, minutes and seconds
 * layout in showTime, or a day-count badge in setDayLayout. layoutMode remembers which layout was
 * last built, so the visibility swaps, separators, prefix and suffix, and border drawable are
 * redone only when the layout changes, while the text is rewritten on every call. bind resets that
 * mode so a new timerInfo is fully applied on the next update.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.util.toGradientDrawable
import com.telvilia.mobile.commonui.widget.util.toRichTextItems
import com.telvilia.mobile.rds.extension.util.renderRichText

/**
 * 테두리가 있는 타이머 구성
 */
class PromotionBorderTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : PromotionSimpleTimerView(context, attrs, defStyleAttr) {

    private var layoutMode = LAYOUT_NONE

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Bind다시 설정됨
     */
    override fun bind(timerInfo: PromotionTimerInfoVO?, chronometer: Chronometer?) {
        this.layoutMode = LAYOUT_NONE
        super.bind(timerInfo, chronometer)
    }

    override fun showTime(hours: Int, minutes: Int, seconds: Int, isOver: Boolean) {
        val doLayoutChange = layoutMode != LAYOUT_TIME
        layoutMode = LAYOUT_TIME

        // Pads each unit to two digits, e.g. 5 becomes "05" while 123 stays "123".
        val hourString = hours.toString().padStart(2, '0')
        val minutesString = minutes.toString().padStart(2, '0')
        val secondsString = seconds.toString().padStart(2, '0')

        val textItemVo: TextVO? = promotionTimerInfoVO?.timerStyle?.timeHighlightTextStyle?.data as? TextVO
        val timeNotEnd = hours == 0 && minutes == 0 && seconds == 0
        val timerStyleVo = promotionTimerInfoVO?.timerStyle

        // When all three units are zero and the style asks for it, strikethrough is written onto
        // the style object taken from promotionTimerInfoVO itself.
        if (timeNotEnd && timerStyleVo?.overStrikethrough == true) {
            textItemVo?.strikethrough = true
        }

        if (isOver) {
            // The digits stay visible only for hours 0 to 2 with a non-negative minute or second
            // value; e.g. hours=3 gives false, but if this call also enters the time layout, the
            // block below shows them again.
            binding.timerComponent.isVisible = (seconds >= 0 || minutes >= 0) && hours >= 0 && hours < 3
        }

        // 텍스트 설정
        if (textItemVo != null) {
            binding.hourText.renderRichText(hourString.toRichTextItems(textItemVo))
            binding.minuteText.renderRichText(minutesString.toRichTextItems(textItemVo))
            binding.secondText.renderRichText(secondsString.toRichTextItems(textItemVo))
        } else {
            binding.hourText.text = hourString
            binding.minuteText.text = minutesString
            binding.secondText.text = secondsString
        }

        if (doLayoutChange) {
            binding.timerComponent.isVisible = true
            binding.timeTitle.isVisible = false

            // 폰트 사이즈 업데이트
            if (textItemVo != null) {
                // Separators are restyled only on a layout change, so a style change takes effect
                // only after the mode switches or bind resets it.
                val timerSeparater = resources.getString(R.string.timer_separator)
                val separatorItems = timerSeparater.toRichTextItems(textItemVo)
                binding.tvTimeSplitHour.renderRichText(separatorItems)
                binding.tvTimeSplitMinute.renderRichText(separatorItems)
            }

            // 접두사/접미사 업데이트
            binding.prefixTitle.renderRichText(promotionTimerInfoVO?.timerStyle?.timerPrefixTitle)
            binding.suffixTitle.renderRichText(promotionTimerInfoVO?.timerStyle?.timerSuffixTitle)

            // 테두리 설정
            background = promotionTimerInfoVO?.timerStyle?.highlightBorder?.toGradientDrawable(context)
        }
    }

    override fun refreshTime(timeInterval: Long) {
        // Negative remaining time is clamped, e.g. -1500 is passed up as 0.
        super.refreshTime(timeInterval.coerceAtLeast(0L))
    }

    override fun setDayLayout(maxDay: Int) {
        val doLayoutChange = layoutMode != LAYOUT_BADGE
        layoutMode = LAYOUT_BADGE

        // 배지 버전에서 기간 값 추가
        val dayTextItemVo: TextVO? = promotionTimerInfoVO?.timerStyle?.timeTextStyle?.data as? TextVO
        // Without a timeTextStyle the day count falls back to plain text, e.g. maxDay=3 shows "3".
        if (dayTextItemVo != null) {
            binding.timeTitle.renderRichText(maxDay.toString().toRichTextItems(dayTextItemVo))
        } else {
            binding.timeTitle.text = maxDay.toString()
        }

        if (doLayoutChange) {
            binding.timerComponent.isVisible = false
            binding.timeTitle.isVisible = true

            // 접두사/접미사 업데이트
            binding.prefixTitle.renderRichText(promotionTimerInfoVO?.prefixTitle)
            binding.suffixTitle.renderRichText(promotionTimerInfoVO?.suffixTitle)

            // 테두리 설정
            background = promotionTimerInfoVO?.timerStyle?.border?.toGradientDrawable(context)
        }
    }

    companion object {
        /**
         * LAYOUT_NONE matches neither real layout, so the first showTime or setDayLayout after
         * bind always rebuilds.
         */
        private const val LAYOUT_NONE = 0
        private const val LAYOUT_TIME = 1 // 테두리가 있는 디자인(세분화된 시간)
        private const val LAYOUT_BADGE = 2 // 배지형 디자인 (1d)
    }
}
