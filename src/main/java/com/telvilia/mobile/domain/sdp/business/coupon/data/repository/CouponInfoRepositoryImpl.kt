/*
 * Forwards each coupon request unchanged to the injected CouponInfoDataSource. It adds no caching,
 * mapping or error handling, so the returned Single, including any error from the payload unwrap,
 * is exactly the data source's own.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.data.repository

import com.telvilia.mobile.domain.sdp.business.coupon.data.datasource.CouponInfoDataSource
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadDTO
import io.reactivex.rxjava3.core.Single

class CouponInfoRepositoryImpl(
    private val getCouponInfoDataSource: CouponInfoDataSource
): CouponInfoRepository {
    override fun requestAllCoupon(requestUri: String, requestBody: Any?): Single<CouponDownloadAllResultVO> {
        return getCouponInfoDataSource.requestAllCoupon(requestUri, requestBody)
    }

    override fun requestCouponDownload(requestUri: String): Single<CouponDownloadDTO> {
        return getCouponInfoDataSource.requestCouponDownload(requestUri)
    }
}
