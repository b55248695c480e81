/*
 * A LinearLayout widget that shows a promotion countdown: a rich-text prefix title, then either an
 * hour/minute/second timer with an optional suffix, or, when at least a day remains, a day count
 * placed in front of the suffix text instead of the timer. bind stores the data and passes the
 * countdown to updateCountdown, which chooses between the day layout and the timer layout. The two
 * layouts switch the visibility of timerComponent and suffixTitle. initWrapDetection separately
 * adjusts the timer's top padding depending on whether the flexbox moved it onto a new line.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoStyleVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessPromotionSimpleTimerVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.databinding.ViewBusinessPromotionSimpleTimerBinding
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class BusinessPromotionSimpleTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // This init block runs before binding is inflated, so the view's own params default to
        // wrap_content; a parent that adds the view with its own params replaces them.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val binding = ViewBusinessPromotionSimpleTimerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept so setDayLayout can read suffixTitle, which supplies both the styling and the trailing
     * text of the day layout.
     */
    private var timerInfo: BusinessPromotionSimpleTimerVO? = null

    private val fontScaleInfoProvider: FontScaleInfoProvider by lazy {
        EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).fontScaleInfoProvider
    }

    /**
     * When countDownResultModel is null, only the prefix is re-rendered, and the timer and suffix
     * keep whatever they last showed.
     */
    fun bind(data: BusinessPromotionSimpleTimerVO?, countDownResultModel: CountDownResultModel?) {
        this.timerInfo = data
        binding.prefixTitle.renderRichTextWithFlag(data?.prefixTitle)
        countDownResultModel?.also {
            updateCountdown(it.leftTime, data?.updateSuffixTitle, data?.style)
        }
    }

    /**
     * Applies 2dp top padding at once, then after the next layout keeps it only if the timer
     * wrapped below the flexbox top, otherwise sets it to 0. The listener removes itself, so each
     * call reacts to one layout pass.
     */
    fun initWrapDetection() {
        with(binding.timerComponent) {
            setPadding(paddingLeft, Dp.viewToPixels(this@BusinessPromotionSimpleTimerView, 2), paddingRight, paddingBottom)
        }
        binding.flexbox.detectFlexboxChildWrap(binding.timerComponent) { isWrapped ->
            with(binding.timerComponent) {
                setPadding(
                    paddingLeft,
                    if (isWrapped) Dp.viewToPixels(this@BusinessPromotionSimpleTimerView, 2) else 0,
                    paddingRight,
                    paddingBottom
                )
            }
        }
    }

    // Reports once, after the next layout, whether the child sits below the top of the flexbox (i.e. has wrapped).
    private fun FlexboxLayout.detectFlexboxChildWrap(child: View, callback: (Boolean) -> Unit) {
        child.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                child.viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback(this@detectFlexboxChildWrap.top < child.top)
            }
        })
    }

    private fun updateCountdown(leftTime: Long, suffixTitle: List<RichTextItemVO<*>>?, style: PromotionTimerInfoStyleVO?) {
        // Zero or negative time shows 0:0:0 in the timer layout instead of a day count.
        if (leftTime <= 0) {
            updateTimerDisplay(0, 0, 0, suffixTitle, style)
        } else {
            // leftTime is divided by 1000 before the breakdown; any positive day count takes the
            // day layout and drops hours, minutes and seconds.
            DateUtil.toDateVO(leftTime / 1000).also { dateVO ->
                if (dateVO.days > 0) setDayLayout(dateVO.days)
                else updateTimerDisplay(dateVO.hours, dateVO.minutes, dateVO.seconds, suffixTitle, style)
            }
        }
    }

    private fun updateTimerDisplay(
        hour: Int,
        minute: Int,
        sec: Int,
        suffixTitle: List<RichTextItemVO<*>>?,
        style: PromotionTimerInfoStyleVO?
    ) {
        // Switches back from the day layout. The timer suffix comes from updateSuffixTitle, not
        // from the suffixTitle list the day layout uses. It is shown only when that list is
        // non-empty.
        if (binding.suffixTitle.isVisible) {
            binding.suffixTitle.isVisible = false
            binding.timerComponent.isVisible = true
        }
        if (!suffixTitle.isNullOrEmpty()) {
            binding.suffixTitle.setVisible()
            binding.suffixTitle.renderRichTextWithFlag(suffixTitle)
        }
        binding.timerComponent.setTime(hour, minute, sec)
    }

    private fun setDayLayout(day: Int) {
        // Mirror of the switch in updateTimerDisplay. If suffixTitle is null, empty, or its first
        // item is not a TextVO, nothing is rendered and the suffix keeps its previous text.
        if (binding.timerComponent.isVisible) {
            binding.timerComponent.isVisible = false
            binding.suffixTitle.isVisible = true
        }
        (timerInfo?.suffixTitle?.getOrNull(0)?.data as? TextVO)
            ?.let { textVO ->
                listOf(
                    RdsTextRichTextItemVO(
                        RichTextItemType.RDS_TEXT.typeString,
                        TextVO(
                            day.toString(),
                            textVO.textColor,
                            textVO.size,
                            textVO.fontWeight,
                            applySystemFontSize = textVO.applySystemFontSize
                        )
                    )
                ).plus(timerInfo?.suffixTitle.orEmpty())
            }?.also {
                // The day number copies the first item's color, size, weight and system-font flag
                // and comes before the whole suffix list; for example, day 3 with suffix "days
                // left" renders "3" followed by "days left".
                binding.suffixTitle.renderRichTextWithFlag(it)
            }
    }
}
