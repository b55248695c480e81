/*
 * Counts down a fixed duration on the main looper, leaving out time spent paused, calling onTick
 * until no time is left and then onFinish once. start stamps the start time. pause and resume
 * remove and repost the tick message and add each pause length to accumulatedMillis, and tick
 * works out the remaining time from these. bindLifecycle ties pause, resume and cancel to an
 * owner's ON_PAUSE, ON_RESUME and ON_DESTROY.
 */
package com.telvilia.mobile.domain.livestream.internal

import android.os.Handler
import android.os.Looper
import android.os.SystemClock.elapsedRealtime
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class ExposureCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long): LifecycleEventObserver {
    /**
     * Every MSG message runs tick; returning false lets the Handler also pass it to handleMessage,
     * which a plain Handler leaves empty.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        tick()
        false
    }

    /**
     * boolean representing if the timer was cancelled
     */
    private var cancelled = false
    private var paused = false
    private var finished = false
    private var startedAt = 0L
    /**
     * Holds when the current pause began, or 0 while running.
     */
    private var resumedAt = 0L
    private var accumulatedMillis = 0L

    fun bindLifecycle(source: LifecycleOwner) {
        source.lifecycle.addObserver(this)
        // addObserver replays events up to the current state, so ON_RESUME arrives only for a
        // resumed owner; a not-yet-resumed owner sends no ON_PAUSE, hence the explicit pause.
        if (!source.isAtLeast(Lifecycle.State.RESUMED))
            pause()
    }

    /**
     * Cancel the countdown.
     */
    fun cancel() {
        // Only a running timer can be cancelled; tick runs first so a timer whose time already ran
        // out finishes instead, and removeMessages drops any tick it posted.
        if (finished || cancelled || startedAt <= 0L)
            return
        tick()
        handler.removeMessages(MSG)
        if (!finished) {
            cancelled = true
            onCancel()
        }
    }
    open fun onCancel() {
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    abstract fun onTick(millisUntilFinished: Long)
    /**
     * Callback fired when the time is up.
     */
    abstract fun onFinish()


    /**
     * paused is set even before start, so a later start begins paused.
     */
    fun pause() {
        if (paused) return
        paused = true
        if (startedAt <= 0L || cancelled || finished) return
        if (resumedAt == 0L) resumedAt = elapsedRealtime()
        handler.removeMessages(MSG)
    }

    fun resume() {
        if (!paused) return
        paused = false
        if (startedAt <= 0L || cancelled || finished) return
        if (resumedAt > 0L) {
            // A pause extends the deadline: paused for 1500 ms adds 1500 to accumulatedMillis.
            accumulatedMillis += elapsedRealtime() - resumedAt
            resumedAt = 0L
        }
        handler.removeMessages(MSG)
        handler.sendEmptyMessageDelayed(MSG, 1)
    }

    fun start() {
        // A running timer ignores start, while a cancelled or finished one restarts in full. With
        // 5000 ms, started paused at t=100 and resumed at t=1100, it ends at 6100.
        if (!cancelled && !finished && startedAt != 0L)
            return
        cancelled = false
        finished = false
        accumulatedMillis = 0L
        resumedAt = 0L
        startedAt = elapsedRealtime()
        if (paused) {
            resumedAt = startedAt
            return
        }
        handler.sendEmptyMessageDelayed(MSG, 1)
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_PAUSE -> pause()
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                cancel()
            }
            else -> {}
        }
    }

    private fun tick() {
        val lastTickStart = elapsedRealtime()
        val total = accumulatedMillis + if (resumedAt > 0L) lastTickStart - resumedAt else 0L
        val millisLeft = startedAt + millisInFuture + total - lastTickStart

        if (millisLeft <= 0) {
            finished = true
            onFinish()
        }
        else {
            onTick(millisLeft)

            // take into account user's onTick taking time to execute
            var delay = millisLeft + elapsedRealtime() - lastTickStart
            if (delay > countDownInterval) delay = countDownInterval
            handler.sendEmptyMessageDelayed(MSG, delay)
        }
    }

    companion object {
        private const val MSG = 1
    }
}
