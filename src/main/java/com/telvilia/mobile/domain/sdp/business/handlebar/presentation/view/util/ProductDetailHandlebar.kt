/*
 * Builds the product detail handlebar as a DialogFragment by passing a builder lambda to
 * HandleBar.create. createDialog forwards its arguments to configureRequest, which sets the URL, a
 * ProductDetailHandleBarConfig, the optional callback and the event processor on the builder. Only
 * when params is non-null and non-empty does it also attach a HandleBarLoggerImpl and add a
 * cartItemId extra parameter, read from a nested "deleteItem" map.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import androidx.fragment.app.DialogFragment
import com.telvilia.mobile.domain.sdp.business.handlebar.monitoring.logger.HandleBarLoggerImpl
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarCallback
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarRequestParam
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar
import com.telvilia.mobile.platform.rds.theme.Theme

object ProductDetailHandlebar {

    // 핸들바 dialog fragment 생성
    fun createDialog(
        url: String? = null,
        pageName: String,
        handleBar: HandleBar,
        callback: HandleBarCallback? = null,
        processor: HandleBarEventProcessor = object : HandleBarEventProcessor {
            // The default processor returns true for exactly four events (cart add, checkout, cart
            // interstitial page, one-click purchase checkout) and false for every other event.
            override fun onEvent(
                handleBar: IHandleBar,
                event: HandleBarEvent,
                info: EventInfo?
            ): Boolean {
                return event == HandleBarEvent.EVENT_CART_ADD
                        || event == HandleBarEvent.EVENT_CHECKOUT
                        || event == HandleBarEvent.EVENT_CART_OPEN_INTERSTITIAL_PAGE
                        || event == HandleBarEvent.EVENT_CHECKOUT_ONE_CLICK_PURCHASE
            }
        },
        title: String? = null,
        theme: Theme? = null,
        maxHeight: Int? = null,
        params: Map<String, Any>? = null
    ): DialogFragment {
        // Inside the lambda the receiver is the HandleBarBuilder, so this is handed to
        // configureRequest as the builder.
        return handleBar.create {
            configureRequest(url, pageName, title, theme, maxHeight, params, callback, processor, this)
        }
    }

    private fun configureRequest(
        url: String?,
        pageName: String,
        title: String?,
        theme: Theme?,
        maxHeight: Int?,
        params: Map<String, Any>?,
        callback: HandleBarCallback?,
        processor: HandleBarEventProcessor,
        builder: HandleBarBuilder
    ) {
        builder.url(url)
        // The config always gets params, even when it is null or empty, unlike the logger and
        // extra parameter below.
        builder.config(ProductDetailHandleBarConfig(pageName, title, theme, maxHeight, params))
        // With no callback, the builder's callback is left unset rather than set to null.
        callback?.let { builder.callback(it) }
        builder.eventProcessor(processor)
        // Null or empty params skip both the logger and the cartItemId parameter.
        params?.takeIf { it.isNotEmpty() }?.let {
            builder.logger(HandleBarLoggerImpl())
            builder.param { addCartItemIdParam(it, this) }
        }
    }

    private fun addCartItemIdParam(params: Map<String, Any>, builder: HandleBarRequestParam.Builder) {
        // The key is always written, with an empty string when no id can be extracted.
        builder.extraParams["cartItemId"] = extractCartItemId(params)
    }

    /**
     * Example: {"deleteItem": {"cartItemId": 12}} gives "12" and 12.9 gives "12" after toLong; a
     * String id, a non-map deleteItem, or a missing or null deleteItem all give "".
     */
    private fun extractCartItemId(params: Map<String, Any?>?): String {
        val deleteItem = params?.get("deleteItem") ?: return ""

        val cartItemId = when (deleteItem) {
            is Map<*, *> -> deleteItem["cartItemId"] as? Number
            else -> null
        }?.toLong()

        return cartItemId?.toString() ?: ""
    }
}
