/*
 * Wraps the network client for three calls about items marked as intended to buy: a delete that
 * reports through a Result, a fetch of a deal-list widget, and an add-to-cart post. The delete
 * suspends and maps the decoded DTO, while the other two return Single streams for the caller to
 * subscribe to. The class keeps no state beyond the injected client, so the calls can be made in
 * any order.
 */
package com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyDeleteRequest
import com.telvilia.mobile.domain.cart.dto.JsonIntendedToBuyDeleteDTO
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.network.core.awaitMappedRequest
import io.reactivex.rxjava3.core.Single

class CartIntendedToBuyRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CartIntendedToBuyRemoteDataSource {

    /**
     * The URL and post body both come from the caller's request object, and the lambda runs on the
     * decoded DTO, yielding Unit when the server flags success.
     */
    override suspend fun deleteIntendedToBuyItem(request: IntendedToBuyDeleteRequest): Result<Unit> {
        val deleteRequest = network.post(request.url, JsonIntendedToBuyDeleteDTO::class.java)
            .payloadEntity(request.postData)

        // An unsuccessful response is turned into a failed result
        return deleteRequest.awaitMappedRequest { dto: JsonIntendedToBuyDeleteDTO ->
            if (!dto.isSuccess) {
                // A null server message falls back to a fixed text, so the thrown exception always
                // carries some reason.
                throw RuntimeException("Delete failed: ${dto.getrMessage() ?: "Unknown error"}")
            }
        }
    }

    /**
     * CartApiDataHandler converts the JSON list into a DealListVO, and no error logger or source
     * URL is given, so its last two arguments are null.
     */
    override fun getIntendedToBuyWidget(requestUrl: String): Single<DealListVO> {
        return network.get(requestUrl, JsonDealList::class.java)
            .observe()
            .singleOrError()
            .compose(
                CartApiDataHandler<JsonDealList, DealListVO>(
                    true,
                    DealListVO::class,
                    null,
                    null
                )
            )
    }

    /**
     * The raw response type is returned with no handler applied, and firstOrError keeps only the
     * first emission, failing if the stream completes empty.
     */
    override fun addItemToCart(payload: Map<Any, Any?>, url: String): Single<CartReminderAddCartResp> {
        return network.post(url, CartReminderAddCartResp::class.java)
            .payloadEntity(payload)
            .observe()
            .firstOrError()
    }
}
