/*
 * Fetches the one-touch recommendation widget's deal list by GET from the given URI and returns it
 * as a Single.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.onetouch

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class OneTouchRecoWidgetRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : OneTouchRecoWidgetRemoteDataSource {

    override fun requestOneClickRecoWidgetList(
            requestUri: String
    ): Single<JsonDealList> {
        val request = network.get(requestUri, JsonDealList::class.java).enableOption(true).toObservable()
        // No CheckoutApiDataHandler is composed here, so the decoded JsonDealList is emitted as
        // is.
        return request.singleOrError()
    }

}
