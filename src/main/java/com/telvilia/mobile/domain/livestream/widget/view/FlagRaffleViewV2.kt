/*
 * Shows a raffle event flag on the livestream player, styling one text badge by the event's status
 * and counting down to the event's end. showEventDetail sets the status. For a pending event it
 * starts a timer that waits for the start time, then hands over to the end countdown, which pushes
 * the remaining milliseconds to the repository's play live data each second. Setting dataRepo
 * subscribes two observers: one feeds result codes into the badge, the other supplies an external
 * clock that the timers advance by a second per tick. release cancels both timers.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRaffleEventFlagV2Binding
import com.telvilia.mobile.domain.livestream.dto.EventResultDetail
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskClickableComponent
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.TimeFormatter
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.rds.parts.util.getColorSafely
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * 래플 플래그 뷰.
 * 상태에 따라 카운트다운, 결과 텍스트를 표시한다.
 */
class FlagRaffleViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener, FlagView {

    /**
     * Formats durations under an hour as minutes and seconds by treating the remaining
     * milliseconds as a Date; spans of an hour or more go through TimeFormatter instead.
     */
    private val timeFormat = SimpleDateFormat("mm:ss")
    private val clockFormat = SimpleDateFormat("HH:mm:ss").apply {
        timeZone = TimeZone.getTimeZone("GMT+00:00")
    }
    /**
     * binding reads its value through this delegate, whose factory inflates the flag layout into
     * the ViewGroup it is read from.
     */
    private val bindings = LazyViewBindingProperty<ViewGroup, ViewRaffleEventFlagV2Binding>(
        { parent ->
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewRaffleEventFlagV2Binding.inflate(inflater, parent)
            binding
        }
    )
    private val binding: ViewRaffleEventFlagV2Binding by bindings
    private var reloadTimer: CountDownTimer? = null
    private var pendingTimer: CountDownTimer? = null
    /**
     * External clock reading in milliseconds; a value of zero or below means none has arrived, and
     * the timers then use System.currentTimeMillis().
     */
    private var clockOffset = -1000L
    /**
     * Last result code passed to applyResultStatus, or NOT_CHECKED when that code was null;
     * isWinner reads it.
     */
    private var resultStatus = NOT_CHECKED
    private var eventStatus = NOT_CHECKED

    var callback: MaskEventCallback? = null
    /**
     * Each non-null assignment registers both observers with observeForever, which is not tied to
     * a lifecycle; assigning null only clears the field.
     */
    var dataRepo: DataRepository? = null
        set(value) {
            field = value
            value?.let {
                it.getChatLiveData().observeForever(resultObserver)
                it.getViewerCountLiveData().observeForever(timestampObserver)
            }
        }

    /**
     * Whatever Long the viewer-count live data emits is taken as the current clock; each timer
     * tick then adds 1000 to it.
     */
    private val timestampObserver = Observer<Long> { clockOffset = it }
    /**
     * A null result is stored as NOT_CHECKED without changing the badge.
     */
    private val resultObserver = Observer<EventResultDetail> { result ->
        applyResultStatus(result?.eventResultStatus)
    }

    /**
     * Reads the first event flag of the loaded product: status 0 gives 900, 1 or 2 gives 1200, and
     * any other status or a missing event gives 800.
     */
    override fun getBasePriority(): Int {
        return when (dataRepo?.getProductLoader()?.getDataLiveData()?.value?.eventFlagList?.firstOrNull()?.eventStatus) {
            NOT_SELECTED -> 900
            SELECTING, WIN_WAITING -> 1200
            else -> 800
        }
    }

    /**
     * Positive while the first event is still running, e.g. an end 60,000 ms ahead of now gives
     * 60000; zero if no event is loaded.
     */
    override fun getEndTimeDelta(): Long {
        val event = dataRepo?.getProductLoader()?.getDataLiveData()?.value?.eventFlagList?.firstOrNull()
        return event?.let { it.eventEndTimestamp - System.currentTimeMillis() } ?: 0L
    }

    /**
     * Measured from the start rather than the end: positive once the event has begun, negative
     * before it, zero with no event.
     */
    override fun getStartTimeDelta(): Long {
        val event = dataRepo?.getProductLoader()?.getDataLiveData()?.value?.eventFlagList?.firstOrNull()
        return event?.let { System.currentTimeMillis() - it.eventStartTimestamp } ?: 0L
    }

    val isClosed: Boolean get() = eventStatus == CLOSED
    val isWinner: Boolean get() = resultStatus == WON

    /**
     * Only the flag container forwards the click, reported as the lucky-draw component; the
     * listener is wired through ClickHookDispatcher in init.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.event_flag_container) {
            callback?.onMaskClick(view, MaskClickableComponent.COMPONENT_LUCKY_DRAW)
        }
    }

    fun release() {
        reloadTimer?.cancel()
        pendingTimer?.cancel()
    }

    /**
     * A null detail leaves visibility and status unchanged; otherwise the flag is revealed before
     * styling.
     */
    fun showEventDetail(detail: EventSimpleDetail?) {
        detail?.let {
            binding.eventFlagContainer.visibility = View.VISIBLE
            applyEventStatus(it)
        }
    }

    /**
     * Status codes not listed only update eventStatus and keep the current badge. For CLOSED the
     * closed style is applied first, then a result code of 0, 1 or 2 restyles it.
     */
    private fun applyEventStatus(detail: EventSimpleDetail) {
        eventStatus = detail.eventStatus
        when (eventStatus) {
            NOT_SELECTED -> {
                applyFlagStyle(-1, "")
                // Shows the before-start text (style -1) until the pending timer sees the start
                // time pass.
                startPendingCountdown(detail.eventStartTimestamp, detail.eventEndTimestamp)
            }

            SELECTING -> {
                startReloadCountdown(detail.eventEndTimestamp)
            }

            WIN_WAITING -> {
                applyFlagStyle(DRAWING, "")
            }

            CLOSED -> {
                applyFlagStyle(CLOSED, "")
                applyResultStatus(detail.eventResultStatus)
            }
        }
    }

    private fun startReloadCountdown(endTime: Long) {
        reloadTimer?.cancel()
        // The tick ignores msRemaining and measures from endTime against the current clock, so the
        // timer's own duration only bounds how long ticks keep coming.
        reloadTimer = object : CountDownTimer(endTime, 1000) {
            override fun onTick(msRemaining: Long) {
                // Both timers advance this shared field, so each running timer adds its own second
                // per tick.
                if (clockOffset > 0) {
                    clockOffset += 1000
                }
                val current = if (clockOffset > 0) clockOffset else System.currentTimeMillis()
                val remaining = endTime - current
                val secondsRemaining = remaining / 1000
                // More than ten seconds left shows a steady white badge; e.g. 65,400 ms gives 65
                // seconds and the text 01:05.
                if (secondsRemaining > 10) {
                    val displayTime = if (remaining >= 3600000L) {
                        TimeFormatter.formatMinuteSecond(remaining).toString()
                    } else {
                        timeFormat.format(Date(remaining))
                    }
                    applyFlagStyle(NOT_SELECTED, displayTime)
                    // Publishes the remaining milliseconds to observers of the play live data.
                    dataRepo?.getPlayLiveData()?.value = remaining
                } else {
                    // Ten seconds or fewer, including negative remainders, go to updateCountdown.
                    updateCountdown(secondsRemaining, remaining)
                }
            }

            override fun onFinish() {
            }
        }.apply { start() }
    }

    private fun startPendingCountdown(start: Long, end: Long) {
        pendingTimer?.cancel()
        pendingTimer = object : CountDownTimer(start, 1000) {
            override fun onTick(msRemaining: Long) {
                if (clockOffset > 0) {
                    clockOffset += 1000
                }
                val current = if (clockOffset > 0) clockOffset else System.currentTimeMillis()
                // Once the start is reached, this timer stops itself and hands over to the end
                // countdown.
                if (start <= current) {
                    pendingTimer?.cancel()
                    startReloadCountdown(end)
                }
            }

            override fun onFinish() {
            }
        }.apply { start() }
    }

    /**
     * Only 0, 1 and 2 restyle the badge (closed, lose shown as closed, won); other codes are
     * stored but leave the text alone.
     */
    private fun applyResultStatus(result: Int?) {
        resultStatus = result ?: NOT_CHECKED
        when (result) {
            0 -> applyFlagStyle(CLOSED, "")
            1 -> applyFlagStyle(LOSE, "")
            2 -> applyFlagStyle(WON, "")
        }
    }

    /**
     * Sets color, background and text of the single remaining-time label; status codes outside
     * these branches change nothing.
     */
    private fun applyFlagStyle(status: Int, clockText: String) {
        when (status) {
            NOT_SELECTED, NOT_CHECKED -> {
                binding.eventRemainingText.run {
                    setTextColor(getColorSafely(context, R.color.rds_bluegray_800))
                    setBackgroundResource(R.drawable.bg_bottom_left_right_rds_white)
                    // NOT_CHECKED (-1) shows the before-start text, while NOT_SELECTED shows
                    // clockText in the same white style.
                    text = if (status != NOT_SELECTED) getLocalizedString(R.string.before_start) else clockText
                }
            }

            SELECTING -> {
                binding.eventRemainingText.run {
                    setTextColor(getColorSafely(context, R.color.rds_white))
                    setBackgroundResource(R.drawable.bg_bottom_left_right_rds_megenta)
                    text = clockText
                }
            }

            DRAWING -> {
                binding.eventRemainingText.run {
                    setTextColor(getColorSafely(context, R.color.rds_white))
                    setBackgroundResource(R.drawable.bg_bottom_left_right_rds_megenta)
                    text = getLocalizedString(R.string.drawing)
                }
            }

            CLOSED, LOSE -> {
                binding.eventRemainingText.run {
                    setTextColor(getColorSafely(context, R.color.rds_bluegray_800))
                    setBackgroundResource(R.drawable.bg_bottom_left_right_rds_white)
                    text = getLocalizedString(R.string.closed)
                }
            }

            WON -> {
                binding.eventRemainingText.run {
                    setTextColor(getColorSafely(context, R.color.rds_bluegray_800))
                    setBackgroundResource(R.drawable.bg_bottom_left_right_rds_white)
                    text = getLocalizedString(R.string.won)
                }
            }
        }
    }

    // In the last seconds the remaining time blinks between the white and magenta styles.
    private fun updateCountdown(seconds: Long, remaining: Long) {
        // E.g. 900 ms remaining gives 0 seconds: the timer stops, the badge switches to drawing
        // and -1 is published to the play live data.
        if (seconds < 1) {
            reloadTimer?.cancel()
            applyFlagStyle(DRAWING, "")
            dataRepo?.getPlayLiveData()?.value = -1L
        } else {
            // E.g. 9,500 ms gives 9, odd, so white; 8,200 ms gives 8, even, so magenta; exactly 10
            // seconds also lands here, as magenta.
            val status = if (seconds % 2 > 0) NOT_SELECTED else SELECTING
            val displayTime = timeFormat.format(Date(remaining))
            applyFlagStyle(status, displayTime)
            dataRepo?.getPlayLiveData()?.value = remaining
        }
    }

    /**
     * The flag stays hidden until showEventDetail receives a detail; the ripple and click hook go
     * on the container, the same view onClick checks for.
     */
    init {
        applyRippleForeground(binding.eventFlagContainer)
        ClickHookDispatcher.setOnClickListener(binding.eventFlagContainer, this)
        binding.eventFlagContainer.visibility = View.GONE
    }

    companion object {
        private const val NOT_SELECTED = 0
        private const val SELECTING = 1
        /**
         * WIN_WAITING and WON share 2: the first is compared with the event status, the second
         * with the result status, and applyFlagStyle treats 2 as WON.
         */
        private const val WIN_WAITING = 2
        private const val WON = 2
        private const val CLOSED = 3
        private const val DRAWING = 4
        /**
         * Default for both status fields, and the style code that shows the before-start text.
         */
        private const val NOT_CHECKED = -1
        private const val LOSE = 5
    }
}
