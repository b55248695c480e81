/*
 * Requests restock information for a bundle option by posting to the given URI and unwrapping the
 * rdata field of the JSON reply.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonSdpRestockVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO

import io.reactivex.rxjava3.core.Single

class ProductBundleOptionListDataSourceImpl(
        private val network: CoupangNetwork
) : ProductBundleOptionListDataSource {

    override fun requestBundleSetOptionRestock(requestUri: String): Single<SdpRestockVO> {
        // A reply whose rdata is null becomes an error carrying a plain Throwable with no message
        // or cause.
        return network.post(requestUri, JsonSdpRestockVO::class.java)
                .setFlag(true)
                .toObservable()
                .L0()
                .flatMap { jsonData ->
                    jsonData.rdata?.let { Single.just(it) } ?: Single.error(Throwable())
                }
    }
}
