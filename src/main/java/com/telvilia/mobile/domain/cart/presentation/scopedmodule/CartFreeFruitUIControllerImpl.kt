/*
 * Forwards detail-page and add-to-cart events from the free-fruit product widget to
 * CartActionListener without changing them.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener

class CartFreeFruitUIControllerImpl(private val listener: CartActionListener) : CartFreeFruitUIController {

    override fun eventGoToSdp(entity: ProductVitaminEntity, view: View) {
        listener.goToSdpWithCommonProductVitaminEntity(view, entity)
    }

    override fun addCart(item: ProductVitaminEntity, loggingVO: LoggingVO?, widgetSource: String) {
        // The logging VO may be null and is passed on as received, together with the widget
        // source.
        listener.recoAddCartAndRefresh(item, loggingVO, widgetSource)
    }
}
