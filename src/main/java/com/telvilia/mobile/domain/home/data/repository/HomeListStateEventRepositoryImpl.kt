/*
 * Relays home-list events from notifyEvent to getHomeListEvents through a ReplaySubject that keeps
 * the two latest events, so a subscriber that joins late still gets up to two recent ones.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.ReplaySubject

class HomeListStateEventRepositoryImpl : HomeListStateEventRepository {

    private val eventSubject: ReplaySubject<Event<Any>> = ReplaySubject.create(2)

    override fun notifyEvent(event: Event<Any>) {
        eventSubject.onNext(event)
    }

    override fun getHomeListEvents(): Flowable<Event<Any>> {
        // LATEST keeps only the newest undelivered event for a slow subscriber, and hide keeps
        // callers from reaching the subject.
        return eventSubject.toFlowable(BackpressureStrategy.LATEST).hide()
    }

}
