/*
 * Fetches filter metadata for a product's review list: whether a review can be written, and the
 * smart-filter options. URLs come from ProductReviewListUrlProvider for the given product, vendor
 * and role code. Both requests attach the device user's invalidTokenHandler and are marked cached.
 */
package com.telvilia.mobile.domain.review.data.datasource.productreviewlist

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.JsonReviewSmartFilterVO
import com.telvilia.mobile.domain.review.dto.JsonReviewWritableVO
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO
import com.telvilia.mobile.domain.review.util.url.ProductReviewListUrlProvider
import io.reactivex.rxjava3.core.Single

class ProductReviewListFilterInfoRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val urlProvider: ProductReviewListUrlProvider,
    private val deviceUser: DeviceUser,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) :
    ProductReviewListFilterInfoRemoteDataSource {
    override fun loadReviewWritableFilterInfo(productId: String, vendorId: String?, roleCode: String?): Single<ReviewWritableVO> {
        return network.get(urlProvider.getWritableFilterUrl(productId, vendorId, roleCode), JsonReviewWritableVO::class.java)
            .interceptor(deviceUser.invalidTokenHandler)
            .interceptor(apiValidator)
            .setCached(true)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(ReviewWritableVO::class))
    }

    /**
     * Unlike the writable-filter call, this one skips apiValidator and ReviewApiDataHandler and
     * checks the response wrapper itself.
     */
    override fun loadSmartFilterInfo(productId: String, vendorId: String, roleCode: String): Single<List<*>> {
        return network.get(urlProvider.getSmartFilterUrl(productId, vendorId, roleCode), JsonReviewSmartFilterVO::class.java)
            .interceptor(deviceUser.invalidTokenHandler)
            .setCached(true)
            .observe()
            .L0()
            .flatMap {
                // Only a successful response whose rdata is a List passes. For example, isSuccess
                // true with rdata null or a non-list, or isSuccess false, each ends in a plain
                // Exception with no message.
                if (it.isSuccess && it.rdata is List<*>) {
                    Single.just(it.rdata as List<*>)
                } else {
                    Single.error(Exception())
                }
            }
    }
}
