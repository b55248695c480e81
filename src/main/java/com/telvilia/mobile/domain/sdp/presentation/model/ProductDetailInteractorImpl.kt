/*
 * Builds and sends the request for product page ads and hands the parsed result to the caller's
 * callback. The ids are normalized first and placed in the URL path. The vendor item id, response
 * shape and source type go in as query parameters. SdpRequest runs the call through the network
 * helper and routes success or failure back to the callback.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.domain.advertising.dto.AdsInfo
import com.telvilia.mobile.domain.advertising.dto.JsonAdsInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest
import com.telvilia.mobile.domain.sdp.interfaces.util.SdpDialogHelperInterface
import com.telvilia.mobile.foundation.util.UrlUtil

class ProductDetailInteractorImpl(
    private val retryDialog: SdpDialogHelperInterface,
    private val noMessageProgressHandler: NetworkProgressHandler,
    private val progressHandler: NetworkProgressHandler,
    private val actionHandler: CommonActionHandler?,
    private val networkHelper: SdpNetworkHelper,
    private val network: CoupangNetwork
) : ProductDetailInteractor {

    // Depending on feature CCO-5573, the id is either normalized to its numeric form ("0" if not a number) or kept as is
    private fun String.toControlledId(): String =
        FeatureControl.select(
            "CCO-5573",
            { toLongOrNull()?.toString() ?: "0" },
            { this }
        )

    /**
     * sdp-atf-ads API로 광고 정보를 가져오는 로직
     */
    override fun requestAdvertisement(
        productId: String,
        itemId: String,
        vendorItemId: String,
        sourceType: String,
        callback: ProductDetailInteractor.AdvertisementCallback?
    ) {
        // A product id of "0" or a blank item id forces the item segment to "0". For example,
        // productId "123" with itemId "" gives the path ending /123/0, and "0" stays "0" under
        // either normalization.
        val controlledItemId = if (productId == "0" || itemId.isBlank()) "0" else itemId

        val url = UrlParamsHandler.createBaseBuilder(network)
            .append("/modular/v1/pages/47/sdp-atf-ads")
            .append("/${productId.toControlledId()}")
            .append("/${controlledItemId.toControlledId()}")
            .toString()

        // Only vendorItemId is normalized here; sourceType is passed through unchanged.
        val queryParam = mutableMapOf(
            "vendorItemId" to vendorItemId.toControlledId(),
            "responseType" to "FLATTENED",
            "sourceType" to sourceType
        )

        // The full URL with its appended query string serves as the request key. With a null
        // callback the request still runs, but its outcome is dropped.
        SdpRequest.Builder.newBuilder()
            .setKey(UrlUtil.appendMapParams(url, queryParam))
            .setResponseType(JsonAdsInfo::class.java)
            .setSuccessCallback { responseObject ->
                if (responseObject is AdsInfo) {
                    // Only a response that is an AdsInfo reaches onSuccess. Anything else is
                    // reported as the fixed message "type error".
                    callback?.onSuccess(responseObject)
                } else {
                    callback?.onError("type error")
                }
            }
            .setErrorCallback { _, msg, _ ->
                callback?.onError(msg)
            }
            .build()
            .execute(networkHelper)
    }
}
