/*
 * A LinearLayout widget that shows a promotion countdown: a rich-text prefix, then either an hour,
 * minute and second timer or, when at least a day remains, a day number placed in front of the
 * suffix text. bind or bindTimer stores the timer info, the chronometer and a creation-time
 * baseline, renders once, then checks the next layout pass to push the timer down if the flexbox
 * wrapped it. Remaining time is recomputed from the system clock on every render, so each
 * chronometer tick only re-renders. The view subscribes to the chronometer in onAttachedToWindow
 * and when it becomes visible, and unsubscribes when detached or hidden.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.databinding.ViewPromotionTimerBinding
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

class PromotionTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChronometerSubscriber {

    private val binding: ViewPromotionTimerBinding = ViewPromotionTimerBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var chronometer: Chronometer? = null
    private var vitaminEntity: ProductVitaminEntity? = null
    private var timerInfo: PromotionTimerInfoVO? = null
    /**
     * Millisecond timestamp that getLeftTime subtracts from the current clock to get the elapsed
     * time.
     */
    private var createTime: Long = 0

    var onTimeOver: (() -> Unit)? = null
    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(
        productVO: ProductBaseEntity?,
        timerInfo: PromotionTimerInfoVO?,
        chronometer: Chronometer?
    ) {
        // Storing the chronometer does not subscribe to it; subscription happens only on attach or
        // on a visibility change.
        this.chronometer = chronometer
        this.timerInfo = timerInfo
        // Only a ProductVitaminEntity supplies createTime; other product types leave the previous
        // createTime in place.
        if (productVO is ProductVitaminEntity) {
            vitaminEntity = productVO
            createTime = vitaminEntity?.getCreateTime() ?: 0L
        }
        binding.prefixTitle.renderRichTextWithFlag(richTextItems = timerInfo?.prefixTitle)
        setByRules(getLeftTime())
        binding.timerComponent.setTimerLayout(timerInfo)
        observeFlexboxWrap()
    }

    fun bindTimer(
        timerInfo: PromotionTimerInfoVO?,
        chronometer: Chronometer?,
        showSuffix: Boolean = false
    ) {
        this.chronometer = chronometer

        // A null timerInfo hides the whole view, and the previous timerInfo stays stored; the
        // chronometer has already been replaced.
        timerInfo ?: run {
            setGone()
            return
        }
        setVisible()
        this.timerInfo = timerInfo
        this.createTime = timerInfo.createTime

        binding.prefixTitle.renderRichTextWithFlag(richTextItems = timerInfo.prefixTitle)
        // The suffix starts out shown only when showSuffix is true; after that, setDayLayout and
        // showTimeComponent switch between the suffix and the timer.
        if (showSuffix) {
            binding.suffixTitle.visibility = View.VISIBLE
            binding.suffixTitle.renderRichTextWithFlag(richTextItems = timerInfo.suffixTitle)
        }
        binding.timerComponent.setSplitTextColor(timerInfo.splitTextColor)

        setByRules(getLeftTime())
        binding.timerComponent.setTimerLayout(timerInfo)
        observeFlexboxWrap()
    }

    fun observeFlexboxWrap() {
        detectFlexboxChildWrap(binding.flexbox, binding.timerComponent) {
            adjustTimerTopMargin()
        }
    }

    private fun adjustTimerTopMargin() {
        with(binding.timerComponent) {
            val lp = layoutParams as? ViewGroup.MarginLayoutParams
            lp?.run {
                // Sets a 2 dp top margin, converted to pixels for this view's display.
                topMargin = Dp.viewToPixels(this@PromotionTimerView, 2)
                // Assigning layoutParams again makes the view apply the new margin and request a
                // layout.
                layoutParams = lp
            }
        }
    }

    // After the next layout pass, runs onWrapped if the child sits lower than the flexbox top.
    private fun detectFlexboxChildWrap(flexbox: FlexboxLayout, child: View, onWrapped: () -> Unit) {
        child.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so each observeFlexboxWrap call checks at
                // most one layout pass.
                child.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (flexbox.top < child.top) {
                    onWrapped()
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeTimer()
    }

    override fun onDetachedFromWindow() {
        unsubscribeTimer()
        super.onDetachedFromWindow()
    }

    override fun onTick() {
        val leftTime = getLeftTime()
        setByRules(leftTime)
        // onTimeOver is called on every tick while no time is left, not just on the first one.
        if (leftTime <= 0) { onTimeOver?.invoke() }
    }

    private fun showTimeComponent(
        hours: Int,
        minutes: Int,
        seconds: Int
    ) {
        // The timer replaces the suffix only if the day layout is currently showing, for example
        // once the remaining time drops below 24 hours.
        if (binding.suffixTitle.visibility == View.VISIBLE) {
            binding.suffixTitle.visibility = View.GONE
            binding.timerComponent.visibility = View.VISIBLE
        }
        binding.timerComponent.setTimeText(hours, minutes, seconds)
    }

    private fun subscribeTimer() {
        chronometer?.subscribe(this)
    }

    private fun unsubscribeTimer() {
        chronometer?.unsubscribe(this)
    }

    private fun getLeftTime(): Long {
        // Example: with countdownMillis 90,000,000 and createTime 1,000,000 ms ago, this returns
        // 89,000,000 ms.
        val passTime = SystemClockProvider.currentTimeMillis() - createTime
        return (timerInfo?.countdownMillis ?: 0L) - passTime
    }

    private fun setByRules(leftTime: Long) {
        // A null countdownMillis hides the view, and no timer is shown.
        timerInfo?.countdownMillis ?: run {
            setGone()
            return
        }
        // Zero or negative time shows 00:00:00 through the timer component.
        if (leftTime <= 0) {
            showTimeComponent(0, 0, 0)
            return
        }
        // Integer division truncates to whole seconds, so 89,000,000 ms becomes 89,000 s. A value
        // of 999 ms becomes 0 s, which is below a day and shows as zero hours, minutes and
        // seconds.
        val dateVO = DateUtil.toDateVO(leftTime / 1000)
        if (dateVO.days > 0) {
            // The urgency type is written back into the shared timerInfo object, so anything else
            // holding that object sees the change.
            timerInfo?.limitedTimeUrgencyType = "7days_or_less_than_7days"
            setDayLayout(dateVO.days)
        } else {
            timerInfo?.limitedTimeUrgencyType = "less_than_24hours"
            showTimeComponent(dateVO.hours, dateVO.minutes, dateVO.seconds)
        }
    }

    private fun setDayLayout(days: Int) {
        if (binding.timerComponent.visibility == View.VISIBLE) {
            binding.timerComponent.visibility = View.GONE
            binding.suffixTitle.visibility = View.VISIBLE
        }
        // Only the first suffix item is read, to style the day number. If it isn't a
        // RichTextItemVO holding a TextVO, the suffix keeps its previous text even though the
        // visibility switch has already happened.
        val suffixTitleVO = timerInfo?.suffixTitle?.getOrNull(0) as? RichTextItemVO<*>
        val textVO = (suffixTitleVO?.data as? TextVO) ?: return
        val list = listOf(
            RdsTextRichTextItemVO(
                type = RichTextItemType.RDS_TEXT.typeString,
                data = TextVO(
                    text = days.toString(),
                    textColor = textVO.textColor,
                    size = textVO.size,
                    fontWeight = textVO.fontWeight,
                    useDp = textVO.useDp,
                    applySystemFontSize = textVO.applySystemFontSize
                )
            )
        )
        // The day number is prepended to the full suffix list. For example, 3 days renders as "3"
        // followed by every original suffix item.
        val updateData = list.plus(timerInfo?.suffixTitle ?: listOf())
        binding.suffixTitle.renderRichTextWithFlag(richTextItems = updateData)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Hiding this view stops ticks, and showing it subscribes again.
        if (visibility != View.VISIBLE) {
            unsubscribeTimer()
        } else {
            subscribeTimer()
        }
    }

}
