/*
 * Fetches one category list page from the network. The URL is built from the configured request
 * URL and the category ID. A GET request decoded as JsonDealList is sent with the given
 * interceptors and enabled. The response then passes through L0() and
 * ApiDataHandler(DealListVO::class), which yields a Single of DealListVO.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.seller.kotlin.domain.ApiDataHandler
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

internal class CategoryListPageRemoteDataSourceImpl(private val requestUrl: String,
                                                    private val network: CoupangNetwork,
                                                    private val networkInterceptors: List<Interceptor<*>>?,
                                                    private val urlBuilder: CategoryListPageUrlBuilder) : CategoryListPageRemoteDataSource {
    override fun getPage(categoryId: String): Single<DealListVO> {
        // With CategoryListPageUrlBuilderImpl, categoryId replaces the {componentId} placeholder,
        // and a blank requestUrl falls back to that builder's default path.
        val url = urlBuilder.build(requestUrl, categoryId)
        return network.get(url, JsonDealList::class.java)
                .setInterceptors(networkInterceptors)
                .setEnabled(true)
                .toObservable()
                .L0()
                .compose(ApiDataHandler(DealListVO::class))
    }
}
