/*
 * Reports a wish click together with the current wish state of the clicked view. It acts only for
 * a CUSTOM event named ACTION whose entity is a ProductVitaminEntity and whose source view is a
 * WishStatusLayout.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.list.item.WishStatusLayout

class WishEventHandler(
    private val handleWishClick: ((entity: ProductVitaminEntity, isWish: Boolean) -> Unit)
) : ViewEventHandler {

    override fun handle(viewEvent: ViewEvent?): Boolean {
        // The four guards return false in order: wrong action, wrong name, wrong entity type,
        // wrong view type.
        if (viewEvent?.action != ViewEvent.Action.CUSTOM) return false
        if (viewEvent.name != ACTION) return false
        if (viewEvent.entity !is ProductVitaminEntity) return false
        if (viewEvent.srcView !is WishStatusLayout) return false
        // The wish flag is read from the layout at the moment of the event, not from the entity;
        // both casts are backed by the type checks above.
        handleWishClick(viewEvent.entity as ProductVitaminEntity, (viewEvent.srcView as WishStatusLayout).isWished())
        return true
    }

    companion object {
        const val ACTION = "wish_click_action"
    }
}
