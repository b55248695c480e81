/*
 * Shows a promotion countdown: a rich-text prefix title, then, inside a flexbox, either a time-box
 * component with hours, minutes and seconds or a suffix title that starts with the day count. bind
 * stores the VO in timerInfo, renders the prefix and, when a countdown model is given, splits its
 * leftTime into date units to choose one of the two layouts. setDayLayout reads timerInfo, so bind
 * must set it before any remaining time is shown. setup gives the timer a temporary top padding,
 * centres the flexbox when the A/B service reports font scaling, and after the first layout keeps
 * that padding only if the timer wrapped below the flexbox top.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoStyleVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessPromotionTimerVO
import com.telvilia.mobile.commonui.databinding.ViewBusinessPromotionTimerBinding
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDividerGaps
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

class BusinessPromotionTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Inflated with this view as parent, so the layout's views attach directly to this
     * LinearLayout.
     */
    private val binding: ViewBusinessPromotionTimerBinding

    /**
     * The last VO passed to bind; setDayLayout takes the day number's text style from its first
     * suffixTitle item.
     */
    private var timerInfo: BusinessPromotionTimerVO? = null

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        binding = ViewBusinessPromotionTimerBinding.inflate(LayoutInflater.from(context), this)
    }

    // Reports whether the child sits lower than the flexbox top, i.e. it wrapped to another line
    private fun detectFlexboxChildWrap(flexbox: FlexboxLayout, firstChild: View, onWrap: (Boolean) -> Unit) {
        firstChild.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the callback one-shot, so later layout passes
                // never run onWrap again.
                firstChild.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The tops are read here because they only hold real positions once layout has
                // run.
                onWrap(flexbox.top < firstChild.top)
            }
        })
    }

    /**
     * remaining is in milliseconds; zero or negative shows 00:00:00 in the time boxes, so an
     * expired timer never falls into the day layout.
     */
    private fun showRemainingTime(remaining: Long, updateSuffixTitle: List<RichTextItemVO<*>>?, style: PromotionTimerInfoStyleVO?) {
        if (remaining <= 0L) {
            showTimeUnits(0, 0, 0, updateSuffixTitle, style)
            return
        }

        // Milliseconds are truncated to whole seconds before DateUtil splits them; for example,
        // 1,500 ms becomes 1 s. When any day remains, the hours, minutes and seconds are not
        // shown.
        val dateVO = DateUtil.toDateVO(remaining / 1000)
        if (dateVO.days > 0) {
            setDayLayout(dateVO.days)
        } else {
            showTimeUnits(dateVO.hours, dateVO.minutes, dateVO.seconds, updateSuffixTitle, style)
        }
    }

    private fun showTimeUnits(hour: Int, minute: Int, second: Int, updateSuffixTitle: List<RichTextItemVO<*>>?, style: PromotionTimerInfoStyleVO?) {
        // Switches back from the day layout. After this block the suffix stays hidden unless
        // updateSuffixTitle has items.
        if (binding.suffixTitle.isVisible) {
            binding.suffixTitle.isVisible = false
            binding.timerComponent.isVisible = true
        }

        // A non-empty updateSuffixTitle is shown next to the time boxes in place of the day-style
        // suffix.
        if (!updateSuffixTitle.isNullOrEmpty()) {
            binding.suffixTitle.setVisible()
            binding.suffixTitle.renderRichText(updateSuffixTitle)
        }
        binding.timerComponent.setTimeText(hour, minute, second)
    }

    private fun setDayLayout(day: Int) {
        // Mirror of showTimeUnits: the day layout hides the time boxes and shows only the suffix
        // title.
        if (binding.timerComponent.isVisible) {
            binding.timerComponent.isVisible = false
            binding.suffixTitle.isVisible = true
        }

        // The day number copies colour, size, weight and system-font flag from the first suffix
        // item. If that item is missing or not a TextVO, the suffix keeps whatever it showed
        // before.
        val dayTextVO = timerInfo?.suffixTitle?.getOrNull(0)?.data as? TextVO
        if (dayTextVO != null) {
            // The number is placed before the whole suffix list, the first item included; with day
            // 3 and suffix [" days left"], this renders "3" followed by " days left".
            val richItems = listOf(
                RdsTextRichTextItemVO(
                    type = RichTextItemType.RDS_TEXT.typeString,
                    data = TextVO(
                        text = day.toString(),
                        textColor = dayTextVO.textColor,
                        size = dayTextVO.size,
                        fontWeight = dayTextVO.fontWeight,
                        applySystemFontSize = dayTextVO.applySystemFontSize
                    )
                )
            ) + (timerInfo?.suffixTitle ?: emptyList())

            binding.suffixTitle.renderRichText(richItems)
        }
    }

    fun bind(info: BusinessPromotionTimerVO?, model: CountDownResultModel?) {
        timerInfo = info
        binding.prefixTitle.renderRichText(info?.prefixTitle)

        // With a null model, only the prefix is refreshed and the timer keeps its previous state.
        if (model != null) {
            showRemainingTime(
                remaining = model.leftTime,
                updateSuffixTitle = info?.updateSuffixTitle,
                style = info?.style
            )

            info?.timeBoxSize?.let { binding.timerComponent.setTimeBoxSize(it) }
        }
    }

    fun setup() {
        // Starts the timer with a 2 dp top padding; the wrap check run after layout decides
        // whether it stays.
        binding.timerComponent.setPadding(
            binding.timerComponent.paddingLeft,
            Dp.viewToPixels(this, 2),
            binding.timerComponent.paddingRight,
            binding.timerComponent.paddingBottom
        )

        val service = RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider
        if (service.shouldApplyFontScale(context)) {
            binding.flexbox.justifyContent = JustifyContent.CENTER
            binding.flexbox.applyDividerGaps(4, 4)
        }

        // needTopPadding is true when the timer component sits below the flexbox top.
        detectFlexboxChildWrap(binding.flexbox, binding.timerComponent) { needTopPadding ->
            applyTopPadding(needTopPadding)
        }
    }

    private fun applyTopPadding(needTopPadding: Boolean) {
        // Only the top padding changes; the other three sides keep their current values.
        val topPadding = if (needTopPadding) Dp.viewToPixels(this, 2) else 0
        binding.timerComponent.setPadding(
            binding.timerComponent.paddingLeft,
            topPadding,
            binding.timerComponent.paddingRight,
            binding.timerComponent.paddingBottom
        )
    }
}
