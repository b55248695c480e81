/*
 * Pushes SystemClock.elapsedRealtime readings, taken on a one-second interval that starts at once,
 * into one subject that observeTicks returns to every observer. start calls dispose before
 * building each new interval, and resume only calls start. The x0 predicate tests each tick index
 * against elapsedOffset in whole seconds, so an offset of 90500 ms matches index 90.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist

import android.os.SystemClock
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object ProductCardTimer : CountDownMediator, CountDownControl {
    private val disposables = CompositeDisposable()
    private val tickSubject = PublishSubject.create<Long>()
    var elapsedOffset = 0L

    override fun observeTicks(): Observable<Long> = tickSubject

    fun start() {
        dispose()
        disposables.b(
            Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.a())
                .x0 { it == (elapsedOffset / 1000L) }
                .map { SystemClock.elapsedRealtime() }
                .D { dispose() }
                .p0 { tickSubject.onNext(it) }
        )
    }

    fun dispose() {
        disposables.d()
    }

    fun resume() {
        start()
    }
}
