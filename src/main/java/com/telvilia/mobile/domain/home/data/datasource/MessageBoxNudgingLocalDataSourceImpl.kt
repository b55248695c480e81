/*
 * Keeps per-key close counts for the message box nudge in HomeSharedPreference. The getter reads
 * the count when getMessageBoxNudgingCloseCount is called, not when the Single is subscribed. The
 * increment reads and writes only on subscription, and each subscription adds one more.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class MessageBoxNudgingLocalDataSourceImpl(private val sharedPref: HomeSharedPreference) : MessageBoxNudgingLocalDataSource {

    override fun getMessageBoxNudgingCloseCount(key: String): Single<Int> = Single.just(sharedPref.getMessageBoxNudgingCloseCount(key))

    override fun increaseMessageBoxNudgingCloseCount(key: String): Completable {
        return Completable.fromAction {
            val messageBoxNudgingCloseCount = sharedPref.getMessageBoxNudgingCloseCount(key)
            sharedPref.setMessageBoxNudgingCloseCount(key, messageBoxNudgingCloseCount + 1)
        }
    }
}
