/*
 * Forwards each add-to-cart request for a PACSirWidgetEntity, together with its listener, to the
 * lambda supplied at construction, adding no logic of its own.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule

import com.telvilia.mobile.domain.sdp.dto.PACSirWidgetEntity
import com.telvilia.mobile.domain.sdp.presentation.view.viewholder.AddToCartListener

class CommonListPopupSirProxyImpl(
    private val sirAddToCartCallback: (PACSirWidgetEntity, AddToCartListener) -> Unit
) : CommonListPopupSirProxy {

    override fun actionSirItemAddToCart(entity: PACSirWidgetEntity, listener: AddToCartListener) {
        sirAddToCartCallback.invoke(entity, listener)
    }
}
