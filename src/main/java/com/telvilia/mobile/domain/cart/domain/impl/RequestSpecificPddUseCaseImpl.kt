/*
 * Requests delivery-date data for one request id, applies the returned planned and bundle delivery
 * maps to the shipping info cached in the PDD repository, and wraps the outcome as a Response. The
 * free-shipping update methods come by delegation to the injected pddUpdater, so the calls in
 * applyDeliveryInfo reach that object. Failures become Response.Fail values rather than error
 * signals, so subscribers only ever receive a value.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.PddRepository
import com.telvilia.mobile.domain.cart.data.repository.RequestSpecificPddRepository
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.domain.contract.RequestSpecificPddUseCase
import com.telvilia.mobile.domain.cart.dto.vo.PddInfoContainer
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class RequestSpecificPddUseCaseImpl(
        private val requestSpecificPddRepository: RequestSpecificPddRepository,
        private val repository: ICartUseCaseRepository,
        private val pddUpdater: FreeShippingPddUpdater,
        private val pddRepository: PddRepository
): RequestSpecificPddUseCase, FreeShippingPddUpdater by pddUpdater {

    override operator fun invoke(requestId: Long, interceptor: Interceptor?): Single<Response> {
        // A null refresh URL is sent as an empty string rather than stopping the call. The payload
        // is read once and shared by both branches below.
        val url = repository.refreshPddUrl ?: ""
        val payload = repository.timeoutPddRequestPayload
        // The feature flag picks between two equivalent chains: map/onErrorReturn or flatMap/onErrorResumeNext.
        return FeatureControl.runFeature(
            "MPA-8166/RequestSpecificPddUseCaseImpl-map",
            {
                // Both lambdas build the same request and differ only in how success and failure
                // values are produced. A change to the request arguments must be made in both.
                requestSpecificPddRepository(
                    requestId,
                    url,
                    payload,
                    interceptor
                ).n { response ->
                    applyDeliveryInfo(response.rdata?.plannedDeliveryDateMap, response.rdata?.bundleDeliveryMap)
                }
                .map<Response> {
                    // rdata may be null and is passed on as is. requestId is included so callers
                    // can match this answer to the request they made.
                    Response.Success(requestId, it.rdata)
                }
                .onErrorReturn { error ->
                    Response.Fail
                }
            },
            {
                requestSpecificPddRepository(
                    requestId,
                    url,
                    payload,
                    interceptor
                )
                    .n { response ->
                        applyDeliveryInfo(response.rdata?.plannedDeliveryDateMap, response.rdata?.bundleDeliveryMap)
                    }
                    .r {
                        Single.just<Response>(Response.Success(requestId, it.rdata))
                    }
                    .onErrorResumeNext {
                        // Any upstream error is replaced by Fail, and its cause is dropped.
                        Single.just(Response.Fail)
                    }
            })
    }

    /**
     * Either map may be null and is passed straight to the delegated updater, together with the
     * shipping info cached in pddRepository. The bundle update also receives the locally selected
     * cart item ids.
     */
    private fun applyDeliveryInfo(plannedDeliveryDateMap: Map<Long, PddInfoContainer?>?, bundleDeliveryMap: Map<Long, PddInfoContainer?>?) {
        updateShippingInfoToPddItem(plannedDeliveryDateMap, pddRepository.shippingInfo)
        updateShippingInfoToBundlePddItem(bundleDeliveryMap, pddRepository.bundleItemsShippingInfo, repository.localSelectedCartItemIdList)
    }
}
