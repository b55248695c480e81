/*
 * Requests the recommendation widget list through the landing repository and returns its Single
 * unchanged, typed only as Single<*>.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import io.reactivex.rxjava3.core.Single

class FetchRecoWidgetListUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository
) : FetchRecoWidgetListUseCase {

    override fun invoke(params: String): Single<*> =
        landingRepository.requestRecoWidgetList(params)
}
