/*
 * Opens a handle bar for one product on the given activity with fixed request parameters. Its
 * add-to-cart event is turned into a callback with a vendor item id and quantity, and then the bar
 * is closed. Every other event returns false. When activity is null, nothing is opened.
 */
@file:JvmName("IndependentHandlerBarKt")

package com.telvilia.mobile.domain.advertising.minisdp

import android.app.Activity
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarRequestParam
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar
import com.google.gson.internal.LinkedTreeMap

internal fun HandleBar.openHandleBar(
    hideAddToCartButton: Boolean,
    sourceType: String,
    productId: String,
    itemId: String,
    vendorItemId: String,
    activity: Activity?,
    trAid: String?,
    extraParams: Map<String, String?>? = null,
    addToCartCallback: (String, Int) -> Unit
) {

    // extraParams are put last, so on a key clash they override buttons, filterType or trAid.
    val params = HashMap<String, Any?>().apply {
        if (!hideAddToCartButton) {
            put("buttons", "ADD_TO_CART")
        }
        put("filterType", "SAME_VENDOR")
        put("trAid", trAid)
        extraParams?.let {
            putAll(it)
        }
    }

    val handleBarRequestParam = HandleBarRequestParam(productId, itemId, vendorItemId, sourceType, params)

    val eventProcessor = object : HandleBarEventProcessor {

        override fun onEvent(handleBar: IHandleBar, event: HandleBarEvent, info: EventInfo?): Boolean {
            when (event) {
                HandleBarEvent.EVENT_CART_ADD -> {
                    // Expects the first vendorItems entry to be a Gson map. If any step is null,
                    // or the quantity is not a Long (for example a Double), the quantity falls
                    // back to 1.
                    val quantity = (((info?.params?.get("vendorItems") as? ArrayList<*>)?.firstOrNull() as LinkedTreeMap<*, *>?)?.get("quantity") as? Long)?.toInt() ?: 1
                    // A String vendorItemId in the event params takes precedence over the one
                    // passed to openHandleBar.
                    val vendorItemId = info?.params?.get("vendorItemId") as? String ?: vendorItemId

                    addToCartCallback(vendorItemId, quantity)
                    handleBar.close()
                    return true
                }
                else -> {
                    return false
                }
            }
        }
    }
    activity?.let {
        builder().run {
            param(handleBarRequestParam).eventProcessor(eventProcessor).open(it, null)
        }
    }
}
