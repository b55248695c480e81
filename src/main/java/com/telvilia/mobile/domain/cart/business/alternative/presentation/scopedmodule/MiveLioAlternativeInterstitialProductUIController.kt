/*
 * Forwards product-list events from the interstitial list to the alternative-product view model.
 * Add-to-cart, product-detail navigation and quick view are passed on, and each of them drops the
 * event when the entity is null. The quantity, reminder and removal events do nothing here, so
 * those list actions have no effect on this screen.
 */
package com.telvilia.mobile.domain.cart.business.alternative.presentation.scopedmodule

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.business.alternative.presentation.viewmodels.MiveLioAlternativeViewModel
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule.CartInterstitialProductUIController

class MiveLioAlternativeInterstitialProductUIController(
    private val viewModel: MiveLioAlternativeViewModel
) : CartInterstitialProductUIController {

    override fun eventAddToCart(entity: CartInterstitialProductEntity?, position: Int) {
        entity ?: return
        viewModel.addItemToCart(entity, position)
    }

    override fun eventGotoSdp(entity: CartInterstitialProductEntity?, position: Int) {
        entity ?: return
        viewModel.goToSdp(entity, position)
    }

    override fun eventOpenQuickView(entity: CommonListEntity?, position: Int) {
        entity ?: return
        // The position is not passed on, because openQuickView takes only the entity.
        viewModel.openQuickView(entity)
    }

    /**
     * The events from here to the end are deliberate no-ops that satisfy the interface.
     */
    override fun eventDecreaseProductQuantity(entity: CartInterstitialProductEntity?, position: Int) = Unit

    override fun eventIncreaseProductQuantity(entity: CartInterstitialProductEntity?, position: Int) = Unit

    override fun eventReminderBetterBundle(entity: CartInterstitialProductEntity?, position: Int) = Unit

    override fun eventReminderOriginalBundle(entity: CartInterstitialProductEntity?, position: Int) = Unit

    override fun eventRemoveFromCart(entity: CartInterstitialProductEntity?, position: Int) = Unit
}
