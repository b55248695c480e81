/*
 * Sets the four sender and receiver fields from params on the object getEgiftModel returns, then
 * completes at once; the update runs when invoke is called, not on subscription.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEgiftRepository
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel
import io.reactivex.rxjava3.core.Completable

class EgiftUpdateSenderReceiverUseCaseImpl(
    private val egiftRepository: CheckoutEgiftRepository
) : EgiftUpdateSenderReceiverUseCase {

    override fun invoke(params: EgiftModel): Completable {
        egiftRepository.getEgiftModel().apply {
            kakaoName = params.kakaoName
            smsName = params.smsName
            phone = params.phone
            giftGiverName = params.giftGiverName
        }
        return Completable.complete()
    }
}
