/*
 * Sends exposure logs for the alternative widget from the state stored by the init use case, then
 * completes immediately.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.alternative.data.MiveLioAlternativeRepository
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity

import io.reactivex.rxjava3.core.Completable

class MiveLioAlternativeImpressionLoggingUseCaseImpl(private val repository: MiveLioAlternativeRepository) :
    MiveLioAlternativeImpressionLoggingUseCase {
    override fun invoke(): Completable {
        // Only the first entity is inspected; if the list is null or empty, or that entity is not
        // a CartInterstitialGroupEntity, nothing is logged but the Completable still completes.
        val wrapper = repository.cartFreshRecoVO?.entityList?.firstOrNull()
        val groupEntity  = wrapper as? CartInterstitialGroupEntity
        groupEntity?.let {
            ComponentLogFacade.sendExposureLogs(it.loggingVO)
        }
        return Completable.complete()
    }
}
