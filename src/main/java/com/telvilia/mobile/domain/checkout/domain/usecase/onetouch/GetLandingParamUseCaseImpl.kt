/*
 * Wraps the repository's current purchaseApiV0 in a Single; the value is read when invoke is
 * called, not on subscribe, and may be null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import io.reactivex.rxjava3.core.Single

class GetLandingParamUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository
) : GetLandingParamUseCase {

    override operator fun invoke(params: Unit): Single<GetOneTouchPurchaseApiV0> =
        Single.just(GetOneTouchPurchaseApiV0(purchaseApiV0 = landingRepository.purchaseApiV0))
}
