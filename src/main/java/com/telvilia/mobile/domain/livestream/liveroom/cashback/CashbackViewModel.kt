/*
 * Keeps the cashback, subscribe and subscribe-status holders for one screen, so they outlive
 * configuration changes. onCleared closes the cashback and status holders.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import androidx.lifecycle.ViewModel

internal class CashbackViewModel : ViewModel() {

    val cashbackLiveData = CashbackLiveData()
    val subscribeCoupangLiveData = SubscribeCoupangLiveData()
    val subscribeStatusLiveData = SubscribeStatusLiveData()

    var pageName = ""

    override fun onCleared() {
        super.onCleared()

        cashbackLiveData.close()
        subscribeStatusLiveData.close()
    }
}
