/*
 * Callable use case for fetching all coupons: invoking it passes the URL and optional request body
 * straight to the repository and returns its Single unchanged.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.domain

import com.telvilia.mobile.domain.sdp.business.coupon.data.repository.CouponInfoRepository
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO
import io.reactivex.rxjava3.core.Single

class GetAllCouponUseCaseImpl(private val repository: CouponInfoRepository) : GetAllCouponUseCase {
    override operator fun invoke(url: String, requestBody: Any?): Single<CouponDownloadAllResultVO> {
        return repository.requestAllCoupon(url, requestBody)
    }
}
