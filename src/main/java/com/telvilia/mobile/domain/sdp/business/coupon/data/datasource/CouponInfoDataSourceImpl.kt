/*
 * Fetches coupon data over the network and unwraps the typed payload from each response. Each
 * request method builds a call on the injected network object, a POST with a body for all coupons
 * or a GET for a single download. It then chains the same configuration calls and flatMaps the
 * parsed envelope through a private unwrap helper. Callers therefore receive either the envelope's
 * rdata, cast to the expected result type, or an error.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.business.coupon.dto.JsonCouponDownloadVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonCouponDownloadAllVO
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

class CouponInfoDataSourceImpl(private val network: CoupangNetwork) : CouponInfoDataSource{
    /**
     * requestBody is handed to r exactly as given, null included, and the response is parsed as
     * JsonCouponDownloadAllVO.
     */
    override fun requestAllCoupon(requestUri: String, requestBody: Any?): Single<CouponDownloadAllResultVO> =
        network.post(requestUri, JsonCouponDownloadAllVO::class.java)
            .r(requestBody)
            .o(true)
            .k()
            .L0()
            .flatMap { unwrapAllCoupon(it) }

    override fun requestCouponDownload(requestUri: String): Single<CouponDownloadDTO> =
        network.get(requestUri, JsonCouponDownloadVO::class.java)
            .o(true)
            .k()
            .L0()
            .flatMap { unwrapCouponDownload(it) }

    // Emits the response payload when it has the expected type, otherwise fails
    private fun unwrapAllCoupon(jsonCouponDownload: JsonCouponDownloadAllVO): SingleSource<CouponDownloadAllResultVO> {
        // The failure is a bare Throwable with no message, so subscribers cannot tell a wrong
        // payload type from other errors by message.
        return when (val rdata = jsonCouponDownload.rdata) {
            is CouponDownloadAllResultVO -> Single.just(rdata)
            else -> Single.error(Throwable())
        }
    }

    private fun unwrapCouponDownload(jsonCouponDownload: JsonCouponDownloadVO): SingleSource<CouponDownloadDTO> {
        // A null rdata fails the is check too, so it also ends in the error branch.
        return when (val rdata = jsonCouponDownload.rdata) {
            is CouponDownloadDTO -> Single.just(rdata)
            else -> Single.error(Throwable())
        }
    }
}
