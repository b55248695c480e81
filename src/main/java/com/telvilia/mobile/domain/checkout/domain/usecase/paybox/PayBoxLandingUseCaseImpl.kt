/*
 * Loads the pay box landing by initializing the repository from the given params, logging, then
 * packaging the repository's data list and simplified data.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox

import com.telvilia.mobile.domain.checkout.data.repository.paybox.PayBoxLandingRepository
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils

import io.reactivex.rxjava3.core.Single

import java.io.Serializable

class PayBoxLandingUseCaseImpl(
    private val landingRepository: PayBoxLandingRepository
) : PayBoxLandingUseCase {
    override operator fun invoke(params: Serializable?): Single<PayBoxLanding> {
        // The logging and the result below read the repository after this call, so its effects
        // show up in both.
        landingRepository.initPageData(params)
        landingRepository.simplifiedPayBoxData?.logging?.let(CheckoutUtils::logEventModel)
        // only the first shown payment method is logged
        landingRepository.dataList.firstOrNull(landingRepository::isPaymentMethodShown)?.let(CheckoutLogInteractor::sendDataLog)
        // All work happens eagerly inside invoke; the Single only carries the finished value, and
        // pageData is null when no simplified data exists.
        return Single.just(PayBoxLanding(landingRepository.dataList, landingRepository.simplifiedPayBoxData))
    }
}
