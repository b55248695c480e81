/*
 * Fetches the bottom-button web view data with a GET and turns the wrapped response into a Single
 * of BottomButtonWebViewVO. When SdpABTestMap enables the product detail Gson, the request's
 * parser is replaced by one built from ProductDetailExtractor's Gson builder; otherwise the
 * network's own parsing applies.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.data.extractor.ProductDetailExtractor
import com.telvilia.mobile.domain.sdp.dto.BottomButtonWebViewVO
import com.telvilia.mobile.domain.sdp.dto.JsonBottomButtonWebViewResponse
import com.google.gson.Gson

import io.reactivex.rxjava3.core.Single

import java.io.Reader

class BottomButtonWebViewDataSourceImpl(
    private val network: CoupangNetwork,
    private val commonGsonProvider: CommonGsonProvider
) : BottomButtonWebViewDataSource {
    private fun parseJson(gson: Gson, reader: Reader?, dtoClass: Class<*>?, listType: String?): Any? {
        return gson.fromJson<Any>(reader, dtoClass)
    }

    override fun requestBottomButtonWebViewData(url: String): Single<BottomButtonWebViewVO> {
        return network.get(url, JsonBottomButtonWebViewResponse::class.java).also {
            if (SdpABTestMap.isProductDetailGsonEnabled()) {
                // The Gson is built once per request and captured by the parser lambda below.
                val gson = ProductDetailExtractor.createGsonBuilder(commonGsonProvider).create()
                it.setParser { reader, dtoClass, listType ->
                    parseJson(gson, reader, dtoClass, listType)
                }
            }
        }.observe().L0().flatMap {
            // Success needs both the RET0000 code and an rdata of the expected type, so a null
            // rdata fails too; failures carry rMessage, or an empty message when it is null.
            if (it.rCode == "RET0000" && it.rdata is BottomButtonWebViewVO) {
                Single.just(it.rdata as BottomButtonWebViewVO)
            } else {
                Single.error(ApiErrorException(it.rMessage ?: ""))
            }
        }
    }
}
