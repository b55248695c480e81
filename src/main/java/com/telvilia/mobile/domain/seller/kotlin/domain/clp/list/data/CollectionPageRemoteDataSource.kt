/*
 * Declares the remote source of collection list pages. getPage fetches a page described by a
 * request, and setNetworkInterceptors supplies the interceptors used for requests.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.DataSource
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

interface CollectionPageRemoteDataSource : DataSource {
    fun getPage(request: CollectionListRequest): Single<DealListVO>
    fun setNetworkInterceptors(networkInterceptors: List<Interceptor<*>>?)

    /**
     * Every field has a default, so CollectionListRequest() with no arguments has no nextPageKey
     * and no rocket filter.
     */
    data class CollectionListRequest(
            val nextPageKey: String? = null,
            val isOnlyRocket: Boolean = false,
            val categoryId: String? = null,
            val keyword: String? = null
    )
}
