/*
 * Fetches warehouse data by building a request keyed by the URL that expects the JSON warehouse
 * type. The request runs on the injected network, and each parsed result is turned into the domain
 * warehouse.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonWarehouseVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO

import io.reactivex.rxjava3.core.Observable

class WarehouseRemoteDataSourceImpl(
    private val network: SdpNetwork
) : WarehouseRemoteDataSource {
    override fun requestWarehouse(url: String): Observable<WarehouseVO> {
        // Only the key and response type are set, so the method and anything else come from the
        // builder's defaults.
        val request = SdpRequest.Builder.newBuilder()
            .setKey(url)
            .setResponseType(JsonWarehouseVO::class.java)
            .build()

        // flatMap subscribes to the observable that each JSON result returns and forwards its
        // emissions as the domain warehouse.
        return network.execute(request).flatMap {
            it.toWarehouseObservable()
        }
    }
}
