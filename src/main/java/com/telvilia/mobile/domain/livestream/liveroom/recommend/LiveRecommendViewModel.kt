/*
 * Holds the live room's recommend feed LiveData for the lifetime of the ViewModel: loadFeeds
 * forwards to its refresh, and onCleared closes it.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import androidx.lifecycle.ViewModel
import com.telvilia.mobile.common.network.CoupangNetwork

internal class LiveRecommendViewModel : ViewModel() {

    val feedsLiveData = RecommendFeedsLiveData("11")

    fun loadFeeds(network: CoupangNetwork, force: Boolean) {
        feedsLiveData.refresh(network, force)
    }

    override fun onCleared() {
        super.onCleared()
        feedsLiveData.close()
    }
}
