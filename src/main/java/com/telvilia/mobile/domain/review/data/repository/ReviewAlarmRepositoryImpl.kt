/*
 * Fetches alarm history and alarm-checked results from the remote data source and republishes each
 * one through its own PublishSubject, exposed read-only via hide(). Callers should subscribe first
 * and then trigger a load, because a PublishSubject keeps no value and results emitted earlier are
 * lost.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.ReviewAlarmRemoteDataSource
import com.telvilia.mobile.domain.review.dto.AlarmHistoryListVO
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewAlarmRepositoryImpl(private val dataSource: ReviewAlarmRemoteDataSource) :
    ReviewAlarmRepository {
    private val alarmHistorySubject = PublishSubject.create<AlarmHistoryListVO>()
    private val alarmCheckedSubject = PublishSubject.create<AlarmHistoryVO>()

    /**
     * The subject gets a value only after the returned Completable is subscribed and the data
     * source emits. A data source error fails the Completable instead.
     */
    override fun loadReviewAlarmHistory(url: String, interceptors: List<*>): Completable =
        dataSource.loadReviewAlarmList(url, interceptors).flatMapCompletable {
            Completable.fromAction { alarmHistorySubject.onNext(it) }
        }

    override fun subscribeAlarmHistory(): Observable<*> = alarmHistorySubject.hide()

    override fun requestAlarmChecked(url: String) =
        dataSource.requestAlarmChecked(url).flatMapCompletable {
            Completable.fromAction { alarmCheckedSubject.onNext(it) }
        }

    override fun subscribeAlarmChecked(): Observable<*> = alarmCheckedSubject.hide()

}
