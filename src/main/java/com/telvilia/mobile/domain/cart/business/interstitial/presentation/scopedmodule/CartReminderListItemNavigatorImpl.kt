/*
 * Hands a tapped list item entity, possibly null, to CartReminderViewModel.landingListItem without
 * using the clicked view.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartReminderViewModel

class CartReminderListItemNavigatorImpl(private val viewModel: CartReminderViewModel) : ListItemEntityNavigator {
    override fun landing(entity: ListItemEntity?, view: View) {
        viewModel.landingListItem(entity)
    }
}
