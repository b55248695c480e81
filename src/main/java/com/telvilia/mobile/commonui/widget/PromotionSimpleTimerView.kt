/*
 * Shows a promotion countdown, either as hh:mm:ss digits or as a "days left" suffix text, and
 * hides itself when there is no timer or the time has run out. bind stores the timer data and the
 * shared Chronometer, then every onTick recomputes the remaining time and hands it to refreshTime,
 * which chooses between showTime and setDayLayout. Remaining time is counted down to an absolute
 * wall-clock cutoff when one is set; otherwise it counts down from createTime on the
 * elapsed-realtime clock. The Chronometer subscription is taken on attach and on becoming visible,
 * and dropped on detach and on becoming non-visible. refreshTime also writes an urgency label back
 * into the bound timer info object.
 */
package com.telvilia.mobile.commonui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewPromotionSimpleTimerBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.setFontWeight
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

open class PromotionSimpleTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChronometerSubscriber {

    protected val binding: ViewPromotionSimpleTimerBinding
    private var chronometer: Chronometer? = null
    /**
     * Elapsed-realtime timestamp copied from the timer info in bind; getLeftTime measures
     * countdown progress from it.
     */
    private var createTime = 0L
    private var timerInfo: PromotionTimerInfoVO? = null
    /**
     * Shared text style for the digit texts; buildSpannedText overwrites its text on every digit
     * it renders.
     */
    private var leftTimerTextSpec: TextAttributeVO? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = ViewPromotionSimpleTimerBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * timerInfo에 TimerStyle.fontWeight가 있을 경우 수행, timerStyle 구독하는 다른 option이 필요하면 변경
     */
    private fun applyFontWeight(fontWeight: RdsFontWeight){
        binding.hourText.setFontWeight(fontWeight)
        binding.minuteText.setFontWeight(fontWeight)
        binding.secondText.setFontWeight(fontWeight)
        binding.tvTimeSplitHour.setFontWeight(fontWeight)
        binding.tvTimeSplitMinute.setFontWeight(fontWeight)
    }

    @SuppressLint("SetTextI18n")
    open fun bind(timerInfo: PromotionTimerInfoVO?, chronometer: Chronometer?) {
        // A null timer hides the view and keeps the previous chronometer and timer state, so later
        // ticks still use the old data.
        if (timerInfo == null) {
            this.setGone()
            return
        } else {
            this.setVisible()
        }
        this.chronometer = chronometer
        createTime = timerInfo.createTime
        this.timerInfo = timerInfo
        leftTimerTextSpec = timerInfo.leftTimerTextSpec
        // Only "REGULAR", "MEDIUM" and "BOLD" change the digits; any other value leaves the
        // current weight.
        timerInfo.timerStyle?.fontWeight?.let { setFontWeight(it) }
        binding.prefixTitle.renderRichTextWithFlag(timerInfo.prefixTitle)
        // Renders right away so the view does not sit empty until the first chronometer tick.
        refreshTime(getLeftTime())
    }

    private fun String.buildSpannedText(): CharSequence {
        var resultText: CharSequence = this
        leftTimerTextSpec?.let { leftTimerTextSpec ->
            leftTimerTextSpec.text = this
            // Falls back to the plain padded string when no spec is set or the conversion returns
            // null.
            SpannedUtil.toSpannableFromAttribute(context, leftTimerTextSpec)?.let {
                resultText = it
            }
        }
        return resultText
    }

    private fun hasCutoffTime(): Boolean {
        // A cutoff of 0 or less counts as absent, and the countdownMillis path is used instead.
        return timerInfo?.cutoffTime != null && timerInfo?.cutoffTime!! > 0L
    }

    private fun subscribeTimer() {
        chronometer?.subscribe(this)
    }

    private fun unsubscribeTimer() {
        chronometer?.unsubscribe(this)
    }

    private fun getLeftTime(): Long {
        // Example on the countdown path: countdownMillis 60000, createTime 1000 and
        // elapsedRealtime 21000 give 60000 - 20000 = 40000 ms left. The cutoff path uses
        // wall-clock time instead, so it follows changes to the device clock.
        val leftTime: Long = if (hasCutoffTime()) {
            val requestTime = timerInfo?.cutoffTime ?: 0L
            val currentTime = System.currentTimeMillis()
            requestTime - currentTime
        } else {
            val requestTime = timerInfo?.countdownMillis ?: 0L
            val currentTime = SystemClockProvider.elapsedRealtime()
            requestTime - (currentTime - createTime)
        }
        return leftTime
    }

    private fun setFontWeight(fontWeight: String) {
        when (fontWeight) {
            "REGULAR" -> applyFontWeight(RdsFontWeight.REGULAR)
            "MEDIUM" -> applyFontWeight(RdsFontWeight.MEDIUM)
            "BOLD" -> applyFontWeight(RdsFontWeight.BOLD)
        }
    }

    protected val promotionTimerInfoVO get() = timerInfo

    @SuppressLint("SetTextI18n")
    protected open fun refreshTime(leftTime: Long) {
        if(!hasCutoffTime()){
            // Without a cutoff or a countdown there is nothing to count, so the view is hidden.
            timerInfo?.countdownMillis ?: run {
                this.setGone()
                return
            }
        }

        // Zero still renders, as 00:00:00 or a day value, and the view hides only once the result
        // goes negative.
        if (leftTime >= 0) {
            // Integer division drops the sub-second part, so 1999 ms is shown as 1 second.
            val dateVO = DateUtil.toDateVO(leftTime / 1000)
            if (dateVO.days > 0) {
                // Written back into the bound timer info object, so other readers of that object
                // see the current urgency band.
                timerInfo?.limitedTimeUrgencyType = "7days_or_less_than_7days"
                setDayLayout(dateVO.days)
            } else {
                timerInfo?.limitedTimeUrgencyType = "less_than_24hours"
                showTime(dateVO.hours, dateVO.minutes, dateVO.seconds, hasCutoffTime())
            }
        } else {
            this.setGone()
        }
    }

    protected open fun showTime(hour: Int, minute: Int, second: Int, isCutOffTime: Boolean) {
        binding.timerComponent.setVisible()
        binding.suffixTitle.setGone()

        // Pads single digits to two characters, for example 7 becomes "07". Values of 100 or more
        // keep all their digits.
        val hour = hour.toString().padStart(2, '0')
        val minute = minute.toString().padStart(2, '0')
        val second = second.toString().padStart(2, '0')
        binding.hourText.text = hour.buildSpannedText()
        binding.minuteText.text = minute.buildSpannedText()
        binding.secondText.text = second.buildSpannedText()
    }

    /**
     * Subscribing here and unsubscribing on detach ties the chronometer's reference to this view
     * to its window lifetime.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeTimer()
    }

    override fun onDetachedFromWindow() {
        unsubscribeTimer()
        super.onDetachedFromWindow()
    }

    override fun onTick() {
        refreshTime(getLeftTime())
    }

    /**
     * The visibility of this view or of an ancestor drives the subscription, so hidden timers
     * receive no ticks.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE) {
            unsubscribeTimer()
        } else {
            subscribeTimer()
        }
    }

    @SuppressLint("SetTextI18n")
    protected open fun setDayLayout(dayToLeft: Int) {
        binding.timerComponent.setGone()
        binding.suffixTitle.setVisible()
        // Only the first suffix item supplies the style. If it is not a TextVO, nothing is
        // rendered, but the suffix stays visible.
        val leftTime = timerInfo?.suffixTitle?.getOrNull(0)
        val textVO = leftTime?.data as? TextVO
        textVO?.let { textDto ->
            val daysLeftText = context.getString(R.string.timer_days_left, dayToLeft)
            val rdsTextRichTextItemVO = RdsTextRichTextItemVO(
                type = RichTextItemType.RDS_TEXT.typeString,
                data = TextVO(
                    text = daysLeftText,
                    textColor = textDto.textColor,
                    size = textDto.size,
                    fontWeight = textDto.fontWeight,
                    useDp = textDto.useDp,
                    applySystemFontSize = textDto.applySystemFontSize
                )
            )

            binding.suffixTitle.renderRichTextWithFlag(listOf(rdsTextRichTextItemVO))
        }
    }
}
