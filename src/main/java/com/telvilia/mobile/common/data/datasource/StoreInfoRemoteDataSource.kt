/*
 * Requests delivery-time data from a URL and either returns the payload or pulls a store ID out of
 * it. Both calls route the response through extractDeliveryTime, so a failed or empty reply
 * reaches subscribers as an error.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.dto.address.DeliveryTimeVO
import com.telvilia.mobile.common.dto.address.JsonDeliveryTimeVO
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class StoreInfoRemoteDataSource(
    private val network: CoupangNetwork
) : StoreInfoDataSource {

    override fun getDeliveryTime(url: String): Single<DeliveryTimeVO> =
        network.get(url, JsonDeliveryTimeVO::class.java)
            .setOption(true)
            .toObservable()
            .map(this::extractDeliveryTime)
            .singleOrError()

    /**
     * Makes its own request rather than reusing getDeliveryTime, so each call hits the network.
     */
    override fun getStoreId(url: String): Single<String> =
        network.get(url, JsonDeliveryTimeVO::class.java)
            .setOption(true)
            .toObservable()
            .map(this::extractDeliveryTime)
            .map { it.pddView?.storeId ?: "" }
            .singleOrError()

    /**
     * Throwing inside map turns into onError on the stream, carrying the response code or a
     * no-data message.
     */
    private fun extractDeliveryTime(vo: JsonDeliveryTimeVO): DeliveryTimeVO {
        if (!vo.isSuccess) {
            throw Throwable("Request Failed with " + vo.getrCode())
        }

        return vo.rData ?: throw Throwable("No data received")
    }
}
