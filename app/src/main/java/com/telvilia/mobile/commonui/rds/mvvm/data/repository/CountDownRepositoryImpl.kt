/*
 * Tracks active countdown ids and, while at least one is active, sends the device's
 * elapsed-realtime clock once per second to every subscriber of getTickTime. startCountDown starts
 * the one-second interval for the first id and only pushes an immediate tick for later ids.
 * stopCountDown disposes the interval once the last id is removed, and destroyCountDown does this
 * for all ids at once.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository

import com.telvilia.mobile.common.util.SystemClockProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.TimeUnit

class CountDownRepositoryImpl : CountDownRepository {

    /**
     * Id set that decides when ticking starts and stops; a set, so adding an id twice leaves one
     * entry, and a single stop removes it.
     */
    private val activeCountDowns = ConcurrentSkipListSet<Int>()

    private var disposables = CompositeDisposable()

    private val tickProcessor: PublishProcessor<Long> = PublishProcessor.create()

    private fun reset() {
        disposables.clear()
        activeCountDowns.clear()
    }

    private fun startTicking() {
        // Clearing first means only the newest interval subscription is kept.
        if (disposables.size() > 0) {
            disposables.clear()
        }

        disposables.add(
            Observable.interval(0L, 1, TimeUnit.SECONDS, Schedulers.computation())
                .map {
                    val elapsedTime = SystemClockProvider.elapsedRealtime()
                    elapsedTime
                }
                .doOnComplete(::reset)
                .subscribe {
                    tickProcessor.onNext(it)
                },
        )
    }

    /**
     * Keeps only the newest tick for a slow subscriber; a PublishProcessor replays nothing, so a
     * subscriber sees only ticks sent after it subscribes.
     */
    override fun getTickTime(): Flowable<Long> = tickProcessor.onBackpressureLatest()

    override fun startCountDown(id: Int) {
        // The emptiness check runs before the add, so only the first id starts the interval. That
        // interval fires at once with zero delay. Later ids get a tick right away instead of
        // waiting up to a second.
        if (activeCountDowns.isEmpty()) {
            startTicking()
        } else {
            tickProcessor.onNext(SystemClockProvider.elapsedRealtime())
        }
        activeCountDowns.add(id)
    }

    override fun stopCountDown(id: Int) {
        activeCountDowns.remove(id)
        if (activeCountDowns.isEmpty()) {
            reset()
        }
    }

    override fun destroyCountDown() {
        reset()
    }
}
