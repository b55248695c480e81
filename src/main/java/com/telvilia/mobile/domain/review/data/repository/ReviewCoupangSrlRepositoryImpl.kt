/*
 * Loads a value from the remote data source when an update is requested and relays it to observers
 * of a hidden PublishSubject. Observers must subscribe before the update Completable runs, since
 * nothing is replayed to later subscribers.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.ReviewCoupangSrlRemoteDataSource
import com.telvilia.mobile.domain.review.dto.CoupangSrlVO

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ReviewCoupangSrlRepositoryImpl(private val remoteDataSource: ReviewCoupangSrlRemoteDataSource) :
    ReviewCoupangSrlRepository {
    private val coupangSrlSubject  = PublishSubject.create<CoupangSrlVO>()

    override fun updateCoupangSrl(url: String, interceptors: List<*>) =
        remoteDataSource.loadCoupangSrl(url, interceptors).flatMapCompletable {
            Completable.fromAction { coupangSrlSubject.onNext(it) }
        }

    override fun subscribeCoupangSrl(): Observable<*> = coupangSrlSubject.hide()
}
