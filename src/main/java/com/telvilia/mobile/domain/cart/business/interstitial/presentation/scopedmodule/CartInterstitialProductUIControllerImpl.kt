/*
 * Routes product row events to CartReminderViewModel, ignoring any event whose entity is null, and
 * passes the row position through so the view model can address that row.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.selectBetterValue
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.toggleBetterValue
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel

class CartInterstitialProductUIControllerImpl(private val viewModel: CartReminderViewModel) : CartInterstitialProductUIController {
    override fun eventDecreaseProductQuantity(entity: CartInterstitialProductEntity?, position: Int) {
        entity ?: return
        viewModel.decreaseProductQuantity(entity, position)
    }

    override fun eventIncreaseProductQuantity(entity: CartInterstitialProductEntity?, position: Int) {
        entity ?: return
        viewModel.increaseProductQuantity(entity, position)
    }

    override fun eventRemoveFromCart(entity: CartInterstitialProductEntity?, position: Int) {
        entity ?: return
        viewModel.removeFromCart(entity, position)
    }

    override fun eventAddToCart(entity: CartInterstitialProductEntity?, position: Int) {
        entity ?: return
        viewModel.addToCart(entity, position)
    }

    override fun eventReminderOriginalBundle(entity: CartInterstitialProductEntity?, position: Int) {
        entity ?: return
        // also returns the non-null value itself, so the elvis branch runs only when
        // betterValueSelected has no value and then passes false; a stored false is passed
        // unchanged.
        viewModel.betterValueSelected.value?.also {
            toggleBetterValue(viewModel, entity, position, it)
        } ?: toggleBetterValue(viewModel, entity, position, false)
    }

    override fun eventReminderBetterBundle(entity: CartInterstitialProductEntity?, position: Int) {
        entity ?: return
        // Same fallback as the original-bundle event, but through selectBetterValue rather than
        // toggleBetterValue.
        viewModel.betterValueSelected.value?.also {
            selectBetterValue(viewModel, entity, position, it)
        } ?: selectBetterValue(viewModel, entity, position, false)
    }

    /**
     * Accepts any CommonListEntity, not only product entities, and the position is not passed on.
     */
    override fun eventOpenQuickView(entity: CommonListEntity?, position: Int) {
        entity ?: return
        viewModel.openQuickView(entity)
    }

    override fun eventGotoSdp(entity: CartInterstitialProductEntity?, position: Int) {
        entity ?: return
        viewModel.gotoSdp(entity, position)
    }
}
