/*
 * Passes each bundle product request straight through to the BundleProductDataSource given at
 * construction, adding no caching, mapping or error handling, so every result and failure comes
 * from the data source unchanged.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.data.repository

import com.telvilia.mobile.domain.sdp.business.lockedphone.data.datasource.BundleProductDataSource
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.DiscountPayload
import java.io.IOException

class BundleProductRepositoryImpl(
    private val dataSource: BundleProductDataSource
) : BundleProductRepository {

    @Throws(IOException::class)
    override fun requestProductBilling(url: String, dto: BundleInfoPayload?, isProxy: Boolean) =
        dataSource.requestProductBilling(url, dto, isProxy)

    @Throws(IOException::class)
    override fun requestProductDiscount(url: String, paramVO: DiscountPayload?, isProxy: Boolean) =
        dataSource.requestProductDiscount(url, paramVO, isProxy)

    @Throws(IOException::class)
    override fun requestProductAttribute(url: String) =
        dataSource.requestProductAttribute(url)

    /**
     * Nullable URLs and payloads are forwarded as they are, so any null handling is left to the
     * data source.
     */
    @Throws(IOException::class)
    override fun requestBundlePriceAndDiscount(
        billingUrl: String?,
        billingDto: BundleInfoPayload?,
        discountUrl: String?,
        discountDto: DiscountPayload?,
        isProxy: Boolean,
    ) = dataSource.requestBundlePriceAndDiscount(
        billingUrl,
        billingDto,
        discountUrl,
        discountDto,
        isProxy
    )
}
