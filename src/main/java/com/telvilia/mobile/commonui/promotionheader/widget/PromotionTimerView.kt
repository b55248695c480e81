/*
 * Shows a countdown as hour, minute and second tags that are refreshed by a PromotionTimer. The
 * view subscribes to the timer as it is bound. bind sets the styling, stores the countdown length
 * and starts the timer. onTick turns each elapsed-time update into a two-digit display and, once
 * elapsed time goes past the total, stops the timer and notifies the listener. Window visibility
 * changes and detaching from the window stop the timer, and it restarts from the stored
 * remainingMillis when the window becomes visible again.
 */
package com.telvilia.mobile.commonui.promotionheader.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.product.TimerTagVO
import com.telvilia.mobile.common.event.time.PromotionTimer
import com.telvilia.mobile.common.event.time.PromotionTimerSubscriber
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.util.file.SettableCurrentTimeProvider
import com.telvilia.mobile.common.wrapper.EngModeWrapper
import com.telvilia.mobile.commonui.databinding.CommonViewPromotionTimerBinding
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.rds.extension.TagUtil
import com.telvilia.mobile.rds.parts.RdsFontWeight
import com.telvilia.mobile.rds.parts.util.setFontWeight

class PromotionTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PromotionTimerSubscriber {
    private val binding = CommonViewPromotionTimerBinding.inflate(LayoutInflater.from(context), this, true)
    private val timer = PromotionTimer(SettableCurrentTimeProvider(ModuleManager.requireModule(CommonModule.ENG_MODE) as EngModeWrapper))
    /**
     * Countdown length taken from the bound entity, in milliseconds; every start or restart of the
     * timer uses this value.
     */
    private var remainingMillis = 0L
    private var listener: PromotionTimerListener? = null

    private fun updateDisplay(remainingMillis: Long) {
        // Integer division drops the sub-second part, so 3_725_900 ms becomes 3725 s. Each field
        // is then zero-padded to two digits, so 5 shows as "05".
        val dateVO = DateUtil.toDateVO(remainingMillis / 1_000)
        binding.hourTag.text = "%02d".format(dateVO.totalHours)
        binding.minuteTag.text = "%02d".format(dateVO.minutes)
        binding.secondTag.text = "%02d".format(dateVO.seconds)
    }

    private fun setSeparatorColor(separatorColor: String) {
        val colorStateList = ColorStateList.valueOf(separatorColor.parseColorOrDefault())
        binding.separatorOne.setTextColor(colorStateList)
        binding.separatorTwo.setTextColor(colorStateList)
    }

    private fun setStyle(style: TagVO) {
        // The same tag style goes on all three fields without tag padding, and then each field is
        // forced to bold.
        TagUtil.bindTagVO(binding.hourTag, style, applyPadding = false)
        TagUtil.bindTagVO(binding.minuteTag, style, applyPadding = false)
        TagUtil.bindTagVO(binding.secondTag, style, applyPadding = false)

        binding.hourTag.setFontWeight(RdsFontWeight.BOLD)
        binding.minuteTag.setFontWeight(RdsFontWeight.BOLD)
        binding.secondTag.setFontWeight(RdsFontWeight.BOLD)
    }

    fun bind(entity: TimerTagVO): PromotionTimerView = this.apply {
        setStyle(entity.tag)
        // A missing countdown leaves remainingMillis at its earlier value, which is 0 on a fresh
        // view.
        entity.timer?.countDownMillis?.let { remainingMillis = it.toLong() }
        timer.apply {
            addSubscriber(this@PromotionTimerView)
            startTimer(remainingMillis)
        }
        entity.separatorColor?.let(::setSeparatorColor)
    }

    fun setTimerListener(promotionTimerListener: PromotionTimerListener) {
        this.listener = promotionTimerListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer.stopTimer()
    }

    override fun onTick(elapsedMillis: Long, totalMillis: Long) {
        // With totalMillis 10_000 and elapsedMillis 4_000 the display shows 6 s. An elapsed value
        // equal to the total shows zeros, and only 10_001 or more completes the countdown.
        if (elapsedMillis <= totalMillis) {
            updateDisplay(totalMillis - elapsedMillis)
        } else {
            timer.stopTimer()
            listener?.onTimerComplete()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The timer restarts on every visible transition and stops otherwise, so hidden windows
        // never receive ticks.
        if (visibility == View.VISIBLE) {
            timer.startTimer(remainingMillis)
        } else {
            timer.stopTimer()
        }
    }
}
