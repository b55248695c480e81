/*
 * Runs a once-per-second RxJava interval on the computation scheduler. Each tick is emitted as the
 * current elapsed-realtime value through one subject that observers reach via observeTicks, and
 * restart replaces any running interval.
 */
package com.telvilia.mobile.domain.cart

import android.os.SystemClock
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CartTimerImpl : CountDownMediator, CountDownControl {

    private var disposables = CompositeDisposable()
    private var tickSubject: PublishSubject<Long> = PublishSubject.create()

    var remainingMillis = 0L

    override fun observeTicks(): Observable<Long> = tickSubject

    fun clearDisposables() = disposables.clear()

    fun start() = restart()

    /**
     * Clearing first keeps only one interval feeding the subject, and clear, unlike dispose,
     * leaves the composite usable for the new subscription.
     */
    fun restart() {
        clearDisposables()
        disposables.add(
            Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
            .takeUntil { tick: Long -> isLastTick(tick) }
            .map {
                currentElapsedTime(it)
            }
            .D { onTimerFinished() }
            .subscribe { emitTick(it) }
        )
    }

    /**
     * The stop is inclusive and remainingMillis is read on every tick, so 3500 gives ticks 0 to 3,
     * which is four emissions.
     */
    private fun isLastTick(tick: Long) =
        tick == (remainingMillis / 1000)

    private fun currentElapsedTime(tick: Long) =
        SystemClock.elapsedRealtime()

    private fun onTimerFinished() {
        clearDisposables()
    }

    private fun emitTick(tick: Long) {
        tickSubject.onNext(tick)
    }
}
