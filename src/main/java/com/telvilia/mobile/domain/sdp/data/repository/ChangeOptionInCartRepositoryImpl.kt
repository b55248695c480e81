/*
 * Requests a change of option for an item already in the cart, through its data source. URL
 * handling and interceptor setup match the add-to-cart repository. A null URL is logged and fails
 * with an AddCartException.GeneralError. Otherwise the call runs with the PRODUCT_DETAIL exception
 * collector and the feature-flag validation interceptor.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.domain.sdp.data.datasource.ChangeOptionInCartDataSource
import com.telvilia.mobile.domain.sdp.data.model.AddCartException
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpAbnormalApiValidationInterceptor
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Observable

class ChangeOptionInCartRepositoryImpl constructor(
    private val dataSource: ChangeOptionInCartDataSource,
    private val featureFlagMap: FeatureFlagMap
) : ChangeOptionInCartRepository {

    override fun changeOptionInCart(
        url: String?,
        params: Map<*, *>?,
        extra: Map<*, *>?
    ): Observable<*> {
        val changeOptionInCartUrl = url

        // The unavailability log uses the same operation and reason labels as the add-to-cart
        // path.
        if (changeOptionInCartUrl == null) {
            SDPAvailabilityLogger.logUnavailable(
                CspUnavailableEvent.EventType.ACTIONABLE, "addToCart", "noAddToCartUrl"
            )
            return Observable.error(AddCartException.GeneralError())
        }

        // A fresh list is built per call, as in AddCartRepositoryImpl.
        val interceptorList: MutableList<Interceptor> = listOf(
            CSPNetworkExceptionCollector(
                "PRODUCT_DETAIL"
            ),
            SdpAbnormalApiValidationInterceptor(featureFlagMap)
        ).toMutableList()

        // Errors from the data source are returned untouched, with no action stripping of the kind
        // done in AddCartRepositoryImpl.
        return dataSource.requestChangeOptionInCart(changeOptionInCartUrl, params, interceptorList, extra)
    }
}
