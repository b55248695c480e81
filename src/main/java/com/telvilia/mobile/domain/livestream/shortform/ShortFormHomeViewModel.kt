/*
 * Loads the short-form list ten entries per page on a background executor and exposes the
 * collected entries as LiveData. requestPage records the key being fetched and skips a key that is
 * already current unless forced. Each response stores the next page key that loadNextPage uses.
 * Forced loads replace the list, other loads append to it, and a network error sets the inherited
 * ERROR state.
 */
package com.telvilia.mobile.domain.livestream.shortform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.base.NetworkSensorViewModel
import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse
import com.telvilia.mobile.domain.livestream.player.model.ShortFormHomeList
import com.telvilia.mobile.domain.livestream.util.LiveThreadPoolExecutor
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ShortFormHomeViewModel : NetworkSensorViewModel() {

    private val pageSize = 10

    private val shortFormList = MutableLiveData<List<Any>>(emptyList())
    private var nextPageKey: String = ""
    private var currentPageKey: String = ""

    fun getShortFormList(): LiveData<List<Any>> {
        return shortFormList
    }

    // A forced request restarts from the first page and replaces the list
    fun requestPage(network: CoupangNetwork, pageKey: String, force: Boolean = false) {
        // Example: after page one returns next key "2", the first loadNextPage sets the current
        // key to "2" and fetches. A second call before that response sees the same key and is
        // skipped.
        if (force || pageKey != currentPageKey) {
            currentPageKey = if (force) "1" else pageKey
            LiveThreadPoolExecutor.execute {
                loadData(network, force)
            }
        }
    }

    fun loadNextPage(network: CoupangNetwork) {
        // A blank key, a non-numeric key or a key at or below zero means there is no further page,
        // so nothing is requested.
        if (nextPageKey.isNotBlank() && (nextPageKey.toIntOrNull() ?: 0) > 0) {
            requestPage(network, nextPageKey)
        }
    }

    private fun loadData(network: CoupangNetwork, force: Boolean) {
        network.get(
            buildUrl("/modular/v1/endpoints/12353/api/v1/video/short-form-list"),
            ShortFormHomeResponse::class.java,
        )
            .addParam("pageKey", currentPageKey)
            .addParam("pageSize", pageSize.toString())
            .build()
            .execute(object : HttpResponseCallback<ShortFormHomeResponse>() {
                override fun onResponse(response: ShortFormHomeResponse?) {
                    response?.rdata?.let { data ->
                        nextPageKey = data.nextPageKey
                        // force is captured when the request is made. A forced load starts from an
                        // empty list; otherwise entries are appended to a copy of the current
                        // value, so observers receive a new list.
                        val items = if (force) {
                            mutableListOf()
                        } else {
                            shortFormList.value?.toMutableList()
                        }
                        items?.addAll(data.entityList)
                        items?.let {
                            shortFormList.value = it
                        }
                    }
                }

                override fun onError(e: HttpNetworkError?) {
                    super.onError(e)
                    setState(NetworkSensorViewModel.NetworkState.ERROR)
                }
            })
    }

    class ShortFormHomeResponse : NestedJsonResponse<ShortFormHomeList>()
}
