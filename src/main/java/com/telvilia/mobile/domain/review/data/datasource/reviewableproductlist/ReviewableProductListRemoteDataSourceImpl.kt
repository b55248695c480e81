/*
 * Loads one page of reviewable products in one of two ways, chosen by the injected QueryParams.
 * With no review condition items, it builds a GET url from the page, product, order and vendor
 * item ids, and the sort type. Otherwise it POSTs a body that lists each condition item. Both
 * paths fail with EmptyUrlError when the provider returns no url, and both pass the token handler,
 * the API validator and ReviewApiDataHandler.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.data.datasource.exception.EmptyUrlError
import com.telvilia.mobile.domain.review.dto.JsonReviewableProductVO
import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

internal class ReviewableProductListRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val queryParams: ReviewableProductListRemoteDataSource.QueryParams,
    private val urlProvider: ReviewUrlProvider,
    private val deviceUser: DeviceUser,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : ReviewableProductListRemoteDataSource {

    override fun loadReviewableProductList(
        page: Int,
        sortType: String?,
        interceptors: List<Interceptor<*>>?
    ): Single<ReviewableProductListVO> {
        // isNullOrEmpty treats null and an empty list the same way, so an empty list falls back to
        // the GET path.
        return if (queryParams.reviewConditionItems.isNullOrEmpty()) {
            requestListByUrl(page, sortType, interceptors)
        } else {
            // sortType is not passed on, so sorting has no effect in bulk mode.
            requestBulkList(page, interceptors)
        }
    }

    private fun requestListByUrl(
        page: Int,
        sortType: String?,
        interceptors: List<Interceptor<*>>?
    ): Single<ReviewableProductListVO> {
        val url = urlProvider.getReviewableProductListUrl(
            page,
            queryParams.productId,
            queryParams.orderId,
            queryParams.vendorItemId,
            sortType,
        ) ?: return Single.error(EmptyUrlError())
        return network.get(url, JsonReviewableProductVO::class.java)
            .addInterceptors(interceptors)
            .compose(deviceUser.invalidTokenHandler)
            .compose(apiValidator)
            .toObservable()
            .L0()
            .compose(ReviewApiDataHandler(ReviewableProductListVO::class))
    }

    private fun requestBulkList(
        page: Int,
        interceptors: List<Interceptor<*>>?
    ): Single<ReviewableProductListVO> {
        // The bulk url takes no arguments, so the page number travels in the request body instead.
        val url = urlProvider.getReviewableProductListWithBulkUrl()
            ?: return Single.error(EmptyUrlError())
        val params = buildQueryMap(page)

        return network.post(url, JsonReviewableProductVO::class.java)
            .setBody(params)
            .addInterceptors(interceptors)
            .compose(deviceUser.invalidTokenHandler)
            .compose(apiValidator)
            .toObservable()
            .L0()
            .compose(ReviewApiDataHandler(ReviewableProductListVO::class))
    }

    /**
     * Example: page 2 with one item (orderId o, vendorItemId v, productId p) gives {page=2,
     * reviewConditions=[{orderId=o, vendorItemId=v, productId=p}]}. Null fields are kept as null
     * entries because the values are typed Any?.
     */
    private fun buildQueryMap(page: Int): Map<String, Any?> {
        val reviewConditions = queryParams.reviewConditionItems?.map {
            mapOf(
                "orderId" to it.orderId,
                "vendorItemId" to it.vendorItemId,
                "productId" to it.productId,
            )
        }
        return mapOf(
            "page" to page,
            "reviewConditions" to reviewConditions
        )
    }
}
