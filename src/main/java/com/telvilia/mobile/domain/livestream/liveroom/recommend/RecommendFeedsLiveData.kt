/*
 * Keeps the live-room recommend list as Result-wrapped LiveData and fetches it from one paged
 * endpoint. refresh replaces the whole list and records the next page key. loadNextPage sends that
 * key and merges the returned page into the current list by feedId. Both methods share the single
 * request slot, so starting either cancels whatever is in flight, and resetValue cancels it too.
 * The requesting flag only gates paging, and an empty or "0" key means there is no further page.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest

internal class RecommendFeedsLiveData(
    private val widgetType: String,
) : LiveDataResult<List<CommonListEntity>>() {

    private var requesting: Boolean = false
    private var request: IRequest? = null
    private var nextPageKey: String = ""

    /**
     * Replaces the last entry with the same feedId, or appends if there is none. An entity that is
     * not a LiveWidgetEntity gets the key "", and non-widget entries in the list compare as null,
     * so it can only replace a widget whose feedId is exactly "".
     */
    private fun upsertEntity(list: MutableList<CommonListEntity>, entity: CommonListEntity) {
        val feedId = (entity as? LiveWidgetEntity)?.feedId.orEmpty()
        val existIndex = list.indexOfLast { current ->
            (current as? LiveWidgetEntity)?.feedId == feedId
        }
        if (existIndex == -1) {
            list.add(entity)
        } else {
            list[existIndex] = entity
        }
    }

    private fun applyQueryParams(network: Network) {
        network.param("widgetType", widgetType)
        // The key is sent only while another page exists; an empty key or "0" leaves it out.
        if (nextPageKey.isNotEmpty() && nextPageKey != "0") {
            network.param("nextPageKey", nextPageKey)
        }
    }

    private fun mergeFeeds(list: List<CommonListEntity>) {
        // With no current data, or an empty list, the new page becomes the whole list. Otherwise
        // the page is upserted into a copy. For example, current [A(1), B(2)] plus page [B'(2),
        // C(3)] gives [A, B', C].
        val mergedFeeds = value?.dataOrNull?.takeIf {
            it.isNotEmpty()
        }?.toMutableList()?.also { feeds ->
            list.forEach { entity ->
                upsertEntity(feeds, entity)
            }
        } ?: list

        postOrSetValue(Result.success(mergedFeeds))
    }

    override fun resetValue() {
        super.resetValue()
        request?.cancel()
    }

    /**
     * 加载下一页
     */
    fun loadNextPage(network: CoupangNetwork) {
        if (requesting) return
        // This stops paging before any refresh has set a key, and after the server ends the list.
        if (nextPageKey.isEmpty() || nextPageKey == "0") return
        val keyNetwork = network.get(
            buildUrl("/modular/v1/endpoints/12542/api/viewer/page/content"),
            StreamListResponse::class.java
        )
        applyQueryParams(keyNetwork)
        val mRequest = keyNetwork.build()
        request?.cancel()
        request = mRequest
        requesting = true
        mRequest.execute(object : ResultHttpCallback<StreamListResponse, StreamListDTO>() {
            override fun handleResult(ret: Result<StreamListDTO>) {
                if (ret is Result.Success) {
                    val data = ret.data
                    // The key is updated only on success; a failed page keeps the old key, so the
                    // next call retries the same page.
                    nextPageKey = data.nextPageKey ?: ""
                    data.entityList?.takeIf {
                        it.isNotEmpty()
                    }?.let { list ->
                        mergeFeeds(list)
                    }
                }
                // Reset on any result, including failures, so paging can be tried again.
                requesting = false
            }
        })
    }

    /**
     * 刷新直播数据
     * @param forceRefresh 是否强制刷新
     */
    fun refresh(network: CoupangNetwork, forceRefresh: Boolean) {
        // 判定是否需刷新
        if ((!forceRefresh) && (lastValue?.dataOrNull?.isNotEmpty() == true || value?.isLoading == true)) return

        // Reached only when forced, or when there is no non-empty data and no load in progress.
        val feedNetwork = network.get(
            buildUrl("/modular/v1/endpoints/12542/api/viewer/page/content"),
            StreamListResponse::class.java
        )
        applyQueryParams(feedNetwork)
        val mRequest = feedNetwork.build()
        request?.cancel()
        request = mRequest
        // The paging flag is cleared because the shared request slot has just been replaced by
        // this refresh.
        requesting = false

        // Loading is posted only when the last data was an empty list. With no previous data, or
        // with a non-empty list, the current value stays until the response arrives.
        if (lastValue?.dataOrNull?.isEmpty() == true) {
            postOrSetValue(Result.Loading)
        }
        mRequest.execute(object : ResultHttpCallback<StreamListResponse, StreamListDTO>() {
            private fun toEntityList(it: StreamListDTO): List<CommonListEntity> {
                return it.entityList ?: ArrayList()
            }

            override fun handleResult(ret: Result<StreamListDTO>) {
                if (ret is Result.Success) {
                    nextPageKey = ret.data.nextPageKey ?: ""
                }
                // Unlike paging, the result replaces the list outright: a null entityList becomes
                // an empty list, and failures are passed through and published too.
                postOrSetValue(ret.map { toEntityList(it) })
            }
        })
    }
}
