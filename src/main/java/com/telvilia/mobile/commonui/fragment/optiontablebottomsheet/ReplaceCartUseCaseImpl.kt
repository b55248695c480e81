/*
 * Sends a cart replacement through the repository and wraps the outcome as a
 * ReplaceCartUseCase.Result. The JSON body combines the request fields with a session id read from
 * shared preferences, and failures are mapped to Result.Error, so the returned Single emits a
 * value rather than an error.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class ReplaceCartUseCaseImpl(private val replaceCartRepository: ReplaceCartRepository) : ReplaceCartUseCase {


    override fun invoke(params: ReplaceCartUseCase.ReplaceCartRequest): Single<ReplaceCartUseCase.Result> {
        return replaceCartRepository.replaceCart(
            params.url, buildRequestJson(params)
        ).flatMap { vo ->
            Single.just<ReplaceCartUseCase.Result>(ReplaceCartUseCase.Result.ReplaceCartResponse(vo))
        }.onErrorResumeNext { e ->
            Single.just(ReplaceCartUseCase.Result.Error(e))
        }
    }

    private fun buildRequestJson(request: ReplaceCartUseCase.ReplaceCartRequest): JsonObject {
        val bodyJson = JsonObject()

        val optionArray = JsonArray()
        // Each option is encoded as vendorItemId:count, so vendor item 123 with count 2 gives
        // "123:2"; the array holds only this one entry.
        val option = String.format(
            "%s:%s",
            request.vendorItemId,
            request.count.toString()
        )
        optionArray.add(option)

        bodyJson.addProperty("sid", loadSid())
        bodyJson.addProperty("type", "PRODUCT")
        bodyJson.add("options", optionArray)
        bodyJson.addProperty("referrer", "search")
        bodyJson.addProperty("landingInCartItemId", request.landingInCartItemId)
        bodyJson.addProperty("landingInCartQuantity", request.landingInCartQuantity)

        return bodyJson
    }

    fun loadSid(): String {
        return CoupangSharedPref.getDefaultInstance().getString("SID", "")
    }
}
