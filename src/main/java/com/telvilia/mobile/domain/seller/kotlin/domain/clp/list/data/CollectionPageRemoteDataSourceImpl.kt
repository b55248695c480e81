/*
 * Fetches collection list pages over the network. listUrlBuilder builds each URL from the request,
 * and the GET response is decoded as JsonDealList. The response then passes through L0() and
 * ApiDataHandler(DealListVO::class), which gives a Single of DealListVO. The interceptors are
 * mutable state that is replaced through setNetworkInterceptors.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.domain.ApiDataHandler
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRemoteDataSource.CollectionListRequest
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

internal class CollectionPageRemoteDataSourceImpl(private val network: CoupangNetwork,
                                                  private val listUrlBuilder: CollectionListPageUrlBuilder) : CollectionPageRemoteDataSource {
    /**
     * Stays null until setNetworkInterceptors is called. getPage reads the current value on each
     * call, so it must be set before the pages that need it are requested.
     */
    private var networkInterceptors: List<Interceptor<*>>? = null

    override fun getPage(request: CollectionListRequest): Single<DealListVO> {
        // The URL is built when getPage is called, not when the Single is subscribed.
        return network.get(listUrlBuilder.build(request), JsonDealList::class.java)
                .setInterceptors(networkInterceptors)
                .setEnabled(true)
                .toObservable()
                .L0()
                .compose(ApiDataHandler(DealListVO::class))
    }

    override fun setNetworkInterceptors(networkInterceptors: List<Interceptor<*>>?) {
        this.networkInterceptors = networkInterceptors
    }

}
