/*
 * Counts down once per second toward a promotion end time and reports each tick to a single
 * subscriber on the main thread. The running flag makes startTimer ignore repeat calls until
 * stopTimer clears the disposables, which completion does itself.
 */
package com.telvilia.mobile.common.event.time

import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PromotionTimer constructor(private val timeProvider: CurrentTimeProvider) :
    PromotionTimerInterface {
    private var subscriber: PromotionTimerSubscriber? = null
    private var disposables: CompositeDisposable = CompositeDisposable()

    private var running = false

    override fun addSubscriber(promotionTimerSubscriber: PromotionTimerSubscriber) {
        this.subscriber = promotionTimerSubscriber
    }

    override fun startTimer(endTime: Long) {
        if (running) return
        if (endTime > 0L) {
            running = true
            // The end time shifted into the elapsed-realtime clock: endTime 10000, now 4000,
            // elapsed 1000 gives 7000, so ticks 0 through 7 are emitted.
            val remainingTime = endTime - timeProvider.currentTimeMillis + SystemClockProvider.elapsedRealtime()
            disposables.add(Observable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                .takeUntil { it >= remainingTime / 1_000 }
                .map { SystemClockProvider.elapsedRealtime() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { stopTimer() }
                .subscribe {
                    // Passes the current elapsed realtime together with that shifted end time.
                    subscriber?.onTick(it, remainingTime)
                })
        } else {
            stopTimer()
        }
    }

    override fun stopTimer() {
        disposables.clear()
        running = false
    }
}
