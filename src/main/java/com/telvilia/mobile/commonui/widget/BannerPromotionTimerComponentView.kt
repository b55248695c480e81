/*
 * Shows a two-digit hours, minutes and seconds countdown to endTime, redrawn on each tick of a
 * shared Chronometer. bind stores the chronometer and end time but does not subscribe.
 * Subscription follows window attach and detach and visibility changes, so bind must come before
 * attach or becoming visible. Text stays unchanged until the first tick, and a time already passed
 * shows 00:00:00.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.commonui.databinding.ViewBannerPromotionTimerComponentBinding
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.date.DateVO

class BannerPromotionTimerComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ChronometerSubscriber {

    private val binding: ViewBannerPromotionTimerComponentBinding =
        ViewBannerPromotionTimerComponentBinding.inflate(LayoutInflater.from(context), this)

    private var chronometer: Chronometer? = null
    /**
     * Absolute epoch milliseconds, compared against System.currentTimeMillis on every tick.
     */
    private var endTime: Long = 0L

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Both helpers do nothing while bind has not supplied a chronometer.
     */
    private fun subscribe() = chronometer?.subscribe(this)

    private fun unsubscribe() = chronometer?.unsubscribe(this)

    private fun getLeftTime() = endTime - System.currentTimeMillis()

    private fun setByRules(remainingMillis: Long) {
        if (remainingMillis <= 0) {
            updateTime(0, 0, 0)
            return
        }

        // Integer division drops the sub-second part, so 1,999 ms still counts as 1 second.
        val dateVO: DateVO = DateUtil.toDateVO(remainingMillis / 1000)
        updateTime(dateVO.hours, dateVO.minutes, dateVO.seconds)
    }

    /**
     * Only stores values, so a view that is already attached and visible keeps its old
     * subscription state until the next attach or visibility change.
     */
    fun bind(
        chronometer: Chronometer,
        endTime: Long,
    ) {
        this.chronometer = chronometer
        this.endTime = endTime
    }

    fun updateTime(hour: Int, minute: Int, second: Int) {
        // padStart only widens short values: 5 becomes "05", while 123 stays "123".
        binding.hourText.text = hour.toString().padStart(2, '0')
        binding.minuteText.text = minute.toString().padStart(2, '0')
        binding.secondText.text = second.toString().padStart(2, '0')
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribe()
    }

    override fun onDetachedFromWindow() {
        // Unsubscribes before the superclass detach, so the shared chronometer stops calling this
        // view.
        unsubscribe()
        super.onDetachedFromWindow()
    }

    override fun onTick() {
        setByRules(getLeftTime())
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any non-VISIBLE state, including INVISIBLE, stops ticks, and returning to VISIBLE
        // subscribes again.
        if (visibility != VISIBLE) {
            unsubscribe()
        } else {
            subscribe()
        }
    }
}
