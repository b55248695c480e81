/*
 * Wraps the repository's stored purchaseOrderItemVO in a Single, reading it when invoke runs, so a
 * missing order item is emitted as null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import io.reactivex.rxjava3.core.Single

class GetOrderParamUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository
) : GetOrderParamUseCase {

    override operator fun invoke(params: Unit): Single<GetOneTouchOrderItem> =
        Single.just(GetOneTouchOrderItem(orderItem = landingRepository.purchaseOrderItemVO))

}
