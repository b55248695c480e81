/*
 * Stores the given update-parameter object, which may be null, in the landing repository and emits
 * Unit. The store happens as soon as invoke is called, not when the Single is subscribed.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO

import io.reactivex.rxjava3.core.Single

class SaveRecoOperationParamUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository
) : SaveRecoOperationParamUseCase {
    override fun invoke(vo: CheckoutUpdateParamVO?): Single<Unit> {
        landingRepository.setRecoUpdatePostData(vo)
        return Single.just(Unit)
    }
}
