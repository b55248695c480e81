/*
 * Requests coupon download data from the repository and wraps the emitted value in
 * CouponDownloadUseCase.Result.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpApiRepository
import io.reactivex.rxjava3.core.Single

class CouponDownloadUseCaseImpl(
        private val widgetRepository: MlpApiRepository<*>
) :
        CouponDownloadUseCase {
    override fun invoke(param: CouponDownloadUseCase.Param): Single<*> = widgetRepository.getData(param.url, param.interceptors).flatMap {
        // The cast is checked, so any other payload type throws ClassCastException inside flatMap
        // and reaches the subscriber as an error on the Single.
        return@flatMap Single.just(CouponDownloadUseCase.Result(it as CouponDownloadAllResultVO))
    }
}
