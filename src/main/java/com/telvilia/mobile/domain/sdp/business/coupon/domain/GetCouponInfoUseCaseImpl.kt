/*
 * Callable use case for one coupon download: the URL goes straight to the repository's
 * requestCouponDownload, and its Single is returned as is.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.domain

import com.telvilia.mobile.domain.sdp.business.coupon.data.repository.CouponInfoRepository
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadDTO
import io.reactivex.rxjava3.core.Single

class GetCouponInfoUseCaseImpl(private val repository: CouponInfoRepository) : GetCouponInfoUseCase {
    override operator fun invoke(url: String): Single<CouponDownloadDTO> {
        return repository.requestCouponDownload(url)
    }
}
