/*
 * Fetches a JsonPickUpWhereYouLeftResponse from a caller-supplied URL, applies L0, then passes the
 * stream through ApiDataHandler with encryption off by default, giving a Single of
 * PickUpWhereYouLeftData.
 */
package com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiDataHandler
import io.reactivex.rxjava3.core.Single

class PickUpWhereYouLeftDataSourceImpl(private val coupangNetwork: CoupangNetwork) : PickUpWhereYouLeftDataSource {

    override operator fun invoke(url: String): Single<PickUpWhereYouLeftData> {
        // Each invocation builds a new request, and nothing is kept between calls.
        return coupangNetwork.get(url, JsonPickUpWhereYouLeftResponse::class.java)
            .excludeAuthCheck(false)
            .observe()
            .L0()
            .compose(ApiDataHandler(isDefaultEncrypted = false, PickUpWhereYouLeftData::class))
    }
}
