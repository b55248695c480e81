/*
 * Fetches bundle product attribute, billing and discount data by POST and unwraps each response's
 * rData. A response without rData becomes an IOException error. requestBundlePriceAndDiscount runs
 * the billing and discount requests and zips them into one BundlePriceAndDiscountResponse. Billing
 * and discount attach progressHandler unless suppressProgress is true, while the attribute request
 * always attaches it.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.BundlePriceAndDiscountResponse
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.DiscountPayload
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BillingPageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonBundleProductAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonBundleProductBillingVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonProductAttributePageVO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

import java.io.IOException

class BundleProductDataSourceImpl(
        private val network: CoupangNetwork,
        private val progressHandler: Interceptor
) : BundleProductDataSource {

    /**
     * Each logging ref id doubles as the request URL for its half. Example: a null
     * billingLoggingRefId with a discount id set gives billingPageVO from a default-constructed
     * response and attributePageVO from the discount call.
     */
    override fun requestBundlePriceAndDiscount(
            billingLoggingRefId: String?,
            bundleInfoDto: BundleInfoPayload?,
            discountLoggingRefId: String?,
            discountReqDto: DiscountPayload?,
            suppressProgress: Boolean
    ): Single<BundlePriceAndDiscountResponse> {
        // A missing URL yields an empty response so the zip still emits
        val attributeResponse =
                if (billingLoggingRefId != null)
                    // This half fills only billingPageVO, and the zip below reads only that field
                    // from it.
                    requestProductBilling(
                            billingLoggingRefId,
                            bundleInfoDto,
                            suppressProgress
                    ).map {
                        BundlePriceAndDiscountResponse(
                                billingPageVO = it
                        )
                    }
                else
                    Single.just(BundlePriceAndDiscountResponse())

        val discountCouponResponse =
                if (discountLoggingRefId != null)
                    // The discount call returns an AttributePageVO, so its result goes into
                    // attributePageVO.
                    requestProductDiscount(
                            discountLoggingRefId,
                            discountReqDto,
                            suppressProgress
                    ).map {
                        BundlePriceAndDiscountResponse(attributePageVO = it)
                    }
                else
                    Single.just(BundlePriceAndDiscountResponse())

        // zip waits for both Singles. An error from either, such as the missing-rData IOException,
        // fails the combined Single, and the other half's value is discarded.
        return Single.zip(
                attributeResponse,
                discountCouponResponse
        ) { billingResult, discountResult ->
            BundlePriceAndDiscountResponse(
                    billingResult.billingPageVO,
                    discountResult.attributePageVO
            )
        }
    }

    /**
     * The request is posted without a body, and progressHandler is attached unconditionally.
     */
    override fun requestProductAttribute(url: String): Single<BundleProductAttributeVO> {
        return network.post(url, JsonBundleProductAttributeVO::class.java)
                .interceptor(progressHandler)
                .observe()
                .L0()
                .flatMap {
                    // A missing rData turns into an error rather than a value, since an RxJava
                    // Single cannot emit null.
                    it.rData?.let { successBody ->
                        Single.just(successBody)
                    } ?: Single.error(IOException("No rData error"))
                }
    }

    /**
     * With suppressProgress true the request is built without progressHandler. A null
     * bundleInfoDto is still passed to setBody as is.
     */
    override fun requestProductBilling(url: String, bundleInfoDto: BundleInfoPayload?, suppressProgress: Boolean): Single<BillingPageVO> {
        val request =
                network.post(url, JsonBundleProductBillingVO::class.java)
                        .apply {
                            if (!suppressProgress)
                                interceptor(progressHandler)
                        }
        return request.setBody(bundleInfoDto)
                .observe()
                .L0()
                .flatMap {
                    it.rData?.let { successBody ->
                        Single.just(successBody)
                    } ?: Single.error(IOException("No rData error"))
                }
    }

    /**
     * Follows the same flow as requestProductBilling. Its distinct error message separates a
     * missing discount body from the other missing-rData errors when the error surfaces.
     */
    override fun requestProductDiscount(url: String, discountReqDto: DiscountPayload?, suppressProgress: Boolean): Single<AttributePageVO> {
        val request =
                network.post(url, JsonProductAttributePageVO::class.java)
                        .apply {
                            if (!suppressProgress)
                                interceptor(progressHandler)
                        }
        return request.setBody(discountReqDto)
                .observe()
                .L0()
                .flatMap {
                    it.rData?.let { successBody ->
                        Single.just(successBody)
                    } ?: Single.error(IOException("requestProductDiscount No rData error"))
                }
    }
}
