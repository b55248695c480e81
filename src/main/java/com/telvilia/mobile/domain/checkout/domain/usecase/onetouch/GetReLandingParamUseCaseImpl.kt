/*
 * Builds re-landing parameters under the same GetLandingParamUseCase contract by mixing two
 * repository values.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseApiV0
import io.reactivex.rxjava3.core.Single

class GetReLandingParamUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository
) : GetLandingParamUseCase {

    override fun invoke(params: Unit): Single<GetOneTouchPurchaseApiV0> {
        // The URL comes from the order item and the post data from the first landing's API; either
        // is null when its source is missing.
        val apiV0 = OneTouchPurchaseApiV0(
            requestUrl = landingRepository.purchaseOrderItemVO?.reLandingRequestUrl,
            postData = landingRepository.purchaseApiV0?.postData
        )
        return Single.just(GetOneTouchPurchaseApiV0(purchaseApiV0 = apiV0))
    }
}
