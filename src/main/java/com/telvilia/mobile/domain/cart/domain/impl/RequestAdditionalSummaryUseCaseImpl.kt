/*
 * Fetches an additional summary and reduces the result to Success or Fail, with no data attached.
 * invoke lets FeatureControl choose between two implementations. Each maps any value to Success
 * and any error to Fail, so the returned Single never signals an error. The two differ only in the
 * Rx operators they use.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.cart.data.repository.AdditionalSummaryRepository
import com.telvilia.mobile.domain.cart.domain.contract.RequestAdditionalSummaryUseCase
import io.reactivex.rxjava3.core.Single

class RequestAdditionalSummaryUseCaseImpl(
    private val additionalSummaryRepository: AdditionalSummaryRepository
) : RequestAdditionalSummaryUseCase {

    override fun invoke(): Single<RequestAdditionalSummaryUseCase.Response> {
        // The string key names the feature flag; the first lambda is the mapped path and the
        // second is the legacy path.
        return FeatureControl.runFeature<Single<RequestAdditionalSummaryUseCase.Response>>(
            "MPA-8166/RequestAdditionalSummaryUseCaseImpl-map",
            { fetchSummaryMapped() },
            { fetchSummaryLegacy() }
        )
    }

    private fun fetchSummaryMapped(): Single<RequestAdditionalSummaryUseCase.Response> {
        // The summary value is discarded, and the throwable is not inspected.
        return additionalSummaryRepository
            .invoke()
            .map<RequestAdditionalSummaryUseCase.Response> { RequestAdditionalSummaryUseCase.Response.Success }
            .onErrorReturn { RequestAdditionalSummaryUseCase.Response.Fail }
    }

    private fun fetchSummaryLegacy(): Single<RequestAdditionalSummaryUseCase.Response> {
        return additionalSummaryRepository
            .invoke()
            .flatMap<RequestAdditionalSummaryUseCase.Response> {
                Single.just(RequestAdditionalSummaryUseCase.Response.Success)
            }
            .onErrorResumeNext {
                // This ignores the throwable just as onErrorReturn does in the mapped path, so
                // both paths give the caller the same result.
                Single.just(RequestAdditionalSummaryUseCase.Response.Fail)
            }
    }
}
