/*
 * Forwards add-to-cart and detail-page events from the FBI product widget to CartActionListener.
 * The "more" link is opened only when the group has a header with a more-link and its URL passes
 * the app scheme check.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.scheme.isCoupangSchemeUrl
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener

internal class CartFbiWidgetUIControllerImpl(private val listener: CartActionListener) : CartFbiWidgetUIController {

    override fun eventAddToCart(entity: ProductVitaminEntity, position: Int, eventName: String) {
        listener.addFbiItemToCart(entity, position, eventName)
    }

    override fun eventGoToSdp(entity: ProductVitaminEntity, viewEvent: ViewEvent) {
        listener.goToSdp(viewEvent, entity)
    }

    override fun eventMoreFbiItem(item: MixedProductGroupEntity?) {
        // A null group, a missing header or a missing more-link all end the call without any
        // action.
        item ?: return
        val moreLinkUrl = item.header?.moreLink ?: return

        // URLs that fail the scheme check are dropped without navigation or logging.
        if (moreLinkUrl.url.isCoupangSchemeUrl()) {
            listener.onOpenFbiWidgetMoreLink(moreLinkUrl.url, moreLinkUrl.loggingVO)
        }
    }
}
