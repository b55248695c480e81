/*
 * Hands the category link, which may be null, to CartReminderViewModel.landingCategory; the
 * clicked view is ignored.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderCategoryLinkVO
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel

class CartReminderCategoryNavigatorImpl(private val viewModel: CartReminderViewModel) : CartReminderCategoryNavigator {
    override fun landing(vo: CartReminderCategoryLinkVO?, view: View) {
        viewModel.landingCategory(vo)
    }
}
