/*
 * Posts a JSON body to the given url through the injected network client. It parses the reply as a
 * replace-cart DTO and unwraps the result data into a single-value stream.
 */
package com.telvilia.mobile.commonui.fragment

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.JsonReplaceCartDTO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartResultVO
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

class ReplaceCartRemoteDataSourceImpl(private val network: CoupangNetwork) :
    ReplaceCartRemoteDataSource {

    override fun replaceCart(url: String, params: JsonObject): Single<ReplaceCartResultVO> =
        network.post(
            url,
            JsonReplaceCartDTO::class.java
        )
            .body(params)
            .execute().L0()
            .flatMap { it ->
                val rdata = it.getRdata()
                // Success needs both the success flag and non-null data. If either check fails,
                // the stream errors with an ApiErrorException carrying the server message.
                if (it.isSuccess && rdata != null) {
                    Single.just(rdata)
                } else {
                    Single.error(ApiErrorException(it.getrMessage()))
                }
            }
}
