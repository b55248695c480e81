/*
 * Pushes elapsed-realtime readings, about once a second, to subscribers of timerSubject for a
 * countdown bounded by maxTimeMillis. start cancels any running interval before building a new one
 * held in the composite disposable, so only one interval feeds the subject at a time, and resume
 * just restarts it. The subject is a PublishSubject, so subscribers get only values emitted after
 * they subscribe.
 */
package com.telvilia.mobile.domain.cart.util

import com.telvilia.mobile.common.util.SystemClockProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CartTimerImpl : CountDownMediator, CountDownControl {
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val timerSubject: PublishSubject<Long?> = PublishSubject.create()
    override var maxTimeMillis = 0L

    override fun getCountDownTimer(): Observable<Long?>? {
        return timerSubject
    }

    override fun start() {
        cancel()

        // The interval fires at once and then every second. The predicate lambda compares the tick
        // index with maxTimeMillis / 1000, so 5000 ms matches tick 5. The mapping lambda replaces
        // each tick with the current elapsed realtime before it reaches the subject.
        disposables.add(
            Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.a())
                .T0(Predicate { aLong -> aLong == maxTimeMillis / 1000 })
                .m0(Function { aLong -> SystemClockProvider.elapsedRealtime() })
                .C({ cancel() })
                .subscribe(Consumer { timerSubject.onNext(it) })
        )
    }

    override fun cancel() {
        disposables.a()
    }

    override fun resume() {
        start()
    }
}
