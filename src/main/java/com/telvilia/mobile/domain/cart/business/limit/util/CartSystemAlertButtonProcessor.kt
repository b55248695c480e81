/*
 * Handles cart alert button clicks by opening the button's link through the common scheme handler
 * and then sending the button's logging event, if any. Cart limit explanation links first get the
 * currently selected item ids appended, which subclasses supply through getSelectedItemIds.
 */
package com.telvilia.mobile.domain.cart.business.limit.util

import android.content.Context
import android.text.TextUtils
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.domain.cart.business.limit.model.CartSystemAlertButton
import java.util.LinkedList

abstract class CartSystemAlertButtonProcessor : SystemAlertButtonProcessor<CartSystemAlertButton> {

    /**
     * Delays even constructing the ModuleLazy until the first click; the handler itself comes from
     * its get() at click time.
     */
    private val lazySchemeHandler = lazy {
        ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    }

    private val schemeHandler: ModuleLazy<SchemeHandler> by lazySchemeHandler

    abstract fun getSelectedItemIds(): Collection<Long>

    override fun process(context: Context?, button: CartSystemAlertButton?) {
        button?.clickableInfo?.let { clickInfo ->
            var link = clickInfo.link ?: ""
            // A missing or empty link ends processing, so neither navigation nor logging happens.
            if (TextUtils.isEmpty(link)) {
                return
            }
            // Ids are joined with commas after a separator: "…explanation" with ids 1 and 2
            // becomes "…explanation?selectedCartItemIds=1,2", a link that already has a query gets
            // "&" first, and a trailing "&" is reused. An empty selection yields
            // "selectedCartItemIds=" with no value.
            if (link.startsWith("coupang://cart_limit_explanation")) {
                link = StringBuilder(link)
                    .let {
                        if (!link.contains("?")) {
                            it.append("?")
                        } else if (!link.endsWith("&")) {
                            it.append("&")
                        } else {
                            // ignore
                            it
                        }
                    }
                    .append("selectedCartItemIds")
                    .append("=")
                    .append(
                        getSelectedItemIds().let { selectedItemIds ->
                            LinkedList<String>().let { strIds ->
                                selectedItemIds.forEach { id ->
                                    strIds.add(id.toString())
                                }
                                TextUtils.join(",", strIds)
                            }
                        }
                    )
                    .toString()
            }
            schemeHandler.get().execute(context, link)

            clickInfo.logging?.let { logging ->
                FluentLogger.getInstance()
                    .log(logging)
                    .send()
            }
        }
    }
}
