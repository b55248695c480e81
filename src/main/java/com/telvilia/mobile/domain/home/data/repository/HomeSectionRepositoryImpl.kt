/*
 * Forwards home section, login-status and count-badge calls to its collaborators. It also pairs
 * intent requests with a signal that init is done, so subscribers get intents only after doneInit
 * has fired.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.domain.home.common.module.HomeDataStore
import com.telvilia.mobile.domain.home.data.datasource.HomeLocalDataSource
import com.telvilia.mobile.domain.home.dto.IntentData
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class HomeSectionRepositoryImpl(
    private val homeDataStore: HomeDataStore,
    private val homeLocalDataSource: HomeLocalDataSource,
    private var countBadgeHandler: CountBadgeHandler
) : HomeSectionRepository {

    private val intentSubject: PublishSubject<IntentData> = PublishSubject.create()
    /**
     * Emits once for each doneInit call; as a PublishSubject, it does not replay to later
     * subscribers.
     */
    private val doneInitSubject: PublishSubject<Unit> = PublishSubject.create()

    override fun subscribeIntent(): Observable<IntentData> {
        // combineLatest emits nothing until both sources have emitted; after that it re-emits the
        // latest intent each time either source emits. Intents sent before subscription are lost.
        return Observable.combineLatest(intentSubject, doneInitSubject.z()) { intentData, _ -> intentData }
    }

    override fun getHomeSection(): HomeSectionVO? {
        return homeDataStore.getHomeSection()
    }

    override fun isLoginStatusChanged(): Boolean {
        return homeLocalDataSource.isLoginStatusChanged()
    }

    override fun resetLoginStatus() {
        return homeLocalDataSource.resetLoginStatus()
    }

    override fun requestIntent(intents: IntentData): Completable {
        // fromAction pushes the intent only when the Completable is subscribed, so an unsubscribed
        // result sends nothing.
        return Completable.fromAction { intentSubject.onNext(intents) }
    }

    override fun doneInit() {
        doneInitSubject.onNext(Unit)
    }

    override fun handleSubscriptionCountBadge(totalCount: Int) {
        countBadgeHandler.handleSubscriptionCountBadge(totalCount)
    }
}
