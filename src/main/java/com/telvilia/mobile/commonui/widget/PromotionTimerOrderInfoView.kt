/*
 * Shows a promotion countdown as HH:MM:SS beside a prefix title and an order-info text. bind
 * stores the chronometer, timer info and product creation time, renders both titles and draws
 * once. While the view is attached and visible it is subscribed to the Chronometer, and each tick
 * works out the remaining time again as countdownMillis minus the time elapsed since createTime.
 * When the remaining time reaches zero or less, the prefix and timer are hidden and the order-info
 * text stays.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.databinding.PromotionTimerOrderInfoBinding
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class PromotionTimerOrderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChronometerSubscriber {

    /**
     * Passing this view as parent with attachToRoot true makes the inflated layout a child of this
     * LinearLayout.
     */
    private val binding: PromotionTimerOrderInfoBinding = PromotionTimerOrderInfoBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private var chronometer: Chronometer? = null
    private var vitaminEntity: ProductVitaminEntity? = null
    private var timerInfo: PromotionTimerInfoVO? = null
    /**
     * Start point of the countdown, read by getLeftTime; bind only updates it for a
     * ProductVitaminEntity and otherwise keeps the previous value, initially 0.
     */
    private var createTime: Long = 0

    init {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(
        productVO: ProductBaseEntity?,
        timerInfo: PromotionTimerInfoVO?,
        chronometer: Chronometer?
    ) {
        // subscribeTimer runs only from onAttachedToWindow and onVisibilityChanged, so a
        // chronometer passed after attachment gets ticks only once one of those runs again.
        this.chronometer = chronometer
        this.timerInfo = timerInfo
        if (productVO is ProductVitaminEntity) {
            vitaminEntity = productVO
            createTime = vitaminEntity?.createTime ?: 0L
        }
        binding.timerPrefixText.renderRichTextWithFlag(data = timerInfo?.prefixTitle)
        binding.orderInfo.renderRichTextWithFlag(data = timerInfo?.suffixTitle)
        // Draws the current state at once rather than waiting for the first tick.
        setByRules(getLeftTime())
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

        setByRules(getLeftTime())
    }

    private fun showTime(
        hours: Int,
        minutes: Int,
        seconds: Int
    ) {
        // Pads to two digits, e.g. 5 becomes "05"; values of 10 or more print as they are, so 100
        // hours shows "100".
        val hoursStr = if (hours >= 10) hours.toString() else "0$hours"
        val minutesStr = if (minutes >= 10) minutes.toString() else "0$minutes"
        val secondsStr = if (seconds >= 10) seconds.toString() else "0$seconds"
        binding.timerText.text = "$hoursStr:$minutesStr:$secondsStr"
    }

    private fun subscribeTimer() {
        chronometer?.subscribe(this)
    }

    private fun unsubscribeTimer() {
        chronometer?.unsubscribe(this)
    }

    private fun getLeftTime(): Long {
        // Example: countdownMillis 3,600,000, createTime 1,000,000 and now 1,600,000 give passTime
        // 600,000 and a result of 3,000,000 ms, i.e. 50 minutes left.
        val passTime = SystemClockProvider.currentTimeMillis() - createTime
        return (timerInfo?.countdownMillis ?: 0).toLong() - passTime
    }

    private fun setByRules(leftTime: Long) {
        if (leftTime <= 0) {
            binding.timerPrefixText.visibility = View.GONE
            binding.timerText.visibility = View.GONE
            return
        }
        binding.timerPrefixText.visibility = View.VISIBLE
        binding.timerText.visibility = View.VISIBLE
        // Integer division drops the sub-second part (3,000,500 ms becomes 3000 s); only hours,
        // minutes and seconds of the DateUtil result are shown here, and its days field is not
        // read.
        val dateVO = DateUtil.toDateVO(leftTime / 1000)
        showTime(dateVO.hours, dateVO.minutes, dateVO.seconds)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Ticks are received only while the view is visible, and subscription resumes when it
        // becomes visible again.
        if (visibility != View.VISIBLE) {
            unsubscribeTimer()
        } else {
            subscribeTimer()
        }
    }
}
