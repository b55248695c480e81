/*
 * Forwards a product-info badge click to an optional callback, only for CUSTOM events whose entity
 * is a ProductVitaminEntity.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class ProductHandleBarEventHandler(
    private val onClickProductInfoBadge: ((entity: ProductVitaminEntity) -> Unit)? = null
) : ViewEventHandler {

    override fun handle(viewEvent: ViewEvent?): Boolean {
        if (viewEvent?.action != ViewEvent.Action.CUSTOM) return false
        // The type is checked before the name, so an event with any other entity returns false
        // whatever its name.
        if (viewEvent.entity !is ProductVitaminEntity) return false
        when (viewEvent.name) {
            ACTION_PRODUCT_INFO_BADGE_CLICK -> {
                // This cast is backed by the type check above.
                onClickProductInfoBadge?.invoke(viewEvent.entity as ProductVitaminEntity)
            }
            else -> return false
        }
        // Returns true even when no callback was supplied.
        return true
    }

    companion object {
        const val ACTION_PRODUCT_INFO_BADGE_CLICK = "product_info_badge_click"
    }
}
