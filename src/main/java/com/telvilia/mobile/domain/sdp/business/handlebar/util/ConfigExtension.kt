/*
 * Typed extension accessors over a Configurable's string-keyed config entries. withSdpConfig
 * writes the flag that isSdp reads. On a null receiver or a missing entry, the remaining readers
 * return null, except getOneClickPurchaseSource, which falls back to "SDP".
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.util

import com.telvilia.mobile.common.network.response.ResponseErrorDataHandler
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.config.RouterActionHandler
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.mappable.Configurable

fun Configurable.withSdpConfig(isSdp: Boolean): Configurable {
    this.addConfig("CONFIG_IS_SDP", isSdp)
    // Returns the same instance so calls can be chained.
    return this
}

fun Configurable?.isSdp(): Boolean {
    val isSdp: Boolean? = this?.config("CONFIG_IS_SDP")
    // A null receiver or a missing entry counts as false.
    return isSdp == true
}

fun Configurable?.getOneClickPurchaseSource(): String {
    return this?.config("CONFIG_ONE_CLICK_PURCHASE_SOURCE") ?: "SDP"
}

fun Configurable?.getResponseErrorDataHandler(): ResponseErrorDataHandler? {
    return this?.config<ResponseErrorDataHandler>("CONFIG_RESPONSE_ERROR_DATA_HANDLER")
}

fun Configurable?.getRouterActionHandler(): RouterActionHandler? {
    return this?.config<RouterActionHandler>("CONFIG_ROUTER_ACTION_HANDLER")
}
