/*
 * Adds an item to the cart through AddCartDataSource and normalises the errors that come back. A
 * null URL is logged as unavailable and fails at once, without a request. Otherwise the request
 * goes out with a network exception collector tagged PRODUCT_DETAIL and a validation interceptor
 * driven by the feature flag map. Failures are re-emitted so that three AddCartException subtypes
 * keep their action only when the caller passes includeAction.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.domain.sdp.data.datasource.AddCartDataSource
import com.telvilia.mobile.domain.sdp.data.model.AddCartException
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpAbnormalApiValidationInterceptor
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Observable

class AddCartRepositoryImpl constructor(
    private val dataSource: AddCartDataSource,
    private val featureFlagMap: FeatureFlagMap
) : AddCartRepository {

    @Throws(AddCartException::class)
    override fun addToCart(
        url: String?,
        params: Map<*, *>?,
        includeAction: Boolean,
        extra: Map<*, *>?
    ): Observable<*> {
        val addToCartUrl = url

        // Returning an error Observable rather than throwing keeps the failure inside the stream
        // the caller subscribes to.
        if (addToCartUrl == null) {
            SDPAvailabilityLogger.logUnavailable(
                CspUnavailableEvent.EventType.ACTIONABLE, "addToCart", "noAddToCartUrl"
            )
            return Observable.error(AddCartException.GeneralError())
        }

        // A new list is built on each call, so interceptor instances are never shared between
        // requests.
        val interceptorList: MutableList<Interceptor> = listOf(
            CSPNetworkExceptionCollector(
                "PRODUCT_DETAIL"
            ),
            SdpAbnormalApiValidationInterceptor(featureFlagMap)
        ).toMutableList()

        return dataSource.requestAddToCart(addToCartUrl, params, interceptorList, extra)
            .onErrorResumeNext {
                // Errors that are not AddCartException skip the let block and are passed on
                // unchanged by the elvis fallback.
                val wrappedError = (it as? AddCartException)?.let { e ->
                    val action = if (includeAction) e.action else null
                    when (e) {
                        is AddCartException.GeneralError -> {
                            e.copy(
                                action = action
                            )
                        }
                        is AddCartException.BundleSizeOverLimit -> {
                            e.copy(
                                action = action
                            )
                        }
                        is AddCartException.WowMemberFail -> {
                            e.copy(
                                action = action
                            )
                        }
                        else -> {
                            // Any other AddCartException subtype is re-emitted as is, keeping its
                            // action whatever includeAction says.
                            e
                        }
                    }
                } ?: it
                Observable.error(wrappedError)
            }
    }
}
