/*
 * Loads a deal list for one request URI through a single network module taken from the travel
 * model provider. Each fetch cancels whatever that module is running, sets up the new request and
 * then executes it, so a new fetch replaces the earlier one on the same module.
 */
package com.telvilia.mobile.domain.seller.kotlin.remote.simple

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.seller.kotlin.domain.asyncposition.SimpleInteractor
import com.telvilia.mobile.domain.travel.common.module.NetworkModule
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.domain.travel.common.module.TravelModule

import kotlin.jvm.JvmStatic

class SimpleInteractorImpl private constructor(private val dataNetwork: NetworkModule<JsonDealList>) : SimpleInteractor {

    override fun fetch(requestUri: String, callback: NetworkModuleCallback<JsonDealList>) {
        // A blank URI returns at once: the module is not touched and the callback is never called.
        if (requestUri.isBlank()) return
        dataNetwork.cancel()
        dataNetwork.request(requestUri, JsonDealList::class.java)
        dataNetwork.execute(callback)
    }

    override fun cancel() {
        dataNetwork.cancel()
    }

    companion object {
        @JvmStatic
        fun create(): SimpleInteractorImpl =
                SimpleInteractorImpl(ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER).newNetworkModule())
    }
}
