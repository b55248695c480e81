/*
 * Drives a countdown display toward a target time. startTimer stores the target and the finish
 * callback, then draws at once. Each chronometer tick recomputes the remaining time from the
 * system clock and redraws the child CheckoutTimerComponentView. Ticks draw nothing until
 * startTimer has been called.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.domain.checkout.dto.CheckoutTimerVO
import com.telvilia.mobile.foundation.util.date.DateUtil

class CheckoutTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChronometerSubscriber {

    private var timerVo: CheckoutTimerVO? = null
    private var onFinish: (() -> Unit)? = null

    private val timerComponent = CheckoutTimerComponentView(context)

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(timerComponent)
    }

    fun startTimer(vo: CheckoutTimerVO, callback: (() -> Unit)?) {
        timerVo = vo
        onFinish = callback
        updateTimer(vo)
    }

    private fun updateTimer(timerVo: CheckoutTimerVO) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = timerVo.targetTimeMillis - currentTime
        setTimerLayout(timeDiff)
    }

    private fun setTimerLayout(timeDiff: Long) {
        // At or past the target the display shows zeros and the callback runs; onTick keeps
        // calling this while timerVo is set, so the callback runs again on each later tick.
        if (timeDiff <= 0) {
            timerComponent.setTime(0, 0, 0)
            onFinish?.invoke()
            return
        }

        // Integer division drops the sub-second part, so 1999 ms remaining shows as 1 second.
        val seconds = timeDiff / 1000
        val time = DateUtil.toDateVO(seconds)

        timerComponent.setTime(time.hours, time.minutes, time.seconds)
    }

    override fun onTick() {
        timerVo?.let { updateTimer(it) }
    }
}
