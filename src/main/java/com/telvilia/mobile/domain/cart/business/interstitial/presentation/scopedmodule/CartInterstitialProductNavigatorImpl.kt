/*
 * Forwards a product landing request straight to CartReminderViewModel.landingProduct with the
 * same entity.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel

class CartInterstitialProductNavigatorImpl(private val viewModel: CartReminderViewModel) : CartInterstitialProductNavigator {
    override fun landing(entity: CartInterstitialProductEntity) {
        viewModel.landingProduct(entity)
    }
}
