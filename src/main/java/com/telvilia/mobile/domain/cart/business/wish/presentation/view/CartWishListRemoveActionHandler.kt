/*
 * Turns a remove-from-wish action into a delete on the fragment's wish list view model, passing
 * the action's data item and the fragment's source type.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.cart.SduiRemoveToWishActionVO
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler

class CartWishListRemoveActionHandler(
    private val fragment: CartWishListFragment
) : WishRemoveActionHandler {
    override fun onHandleAction(context: Context?, actionVO: ActionVO): Boolean {
        if (actionVO is SduiRemoveToWishActionVO) {
            // An action without data is skipped, and a missing source type falls back to "Cart".
            actionVO.data?.let {
                CartWishListFragment.getWishListViewModelOf(fragment).deleteByWishItem(it, CartWishListFragment.getSourceTypeOf(fragment) ?: "Cart")
            }
        }

        // Returns false in every case, including after a delete.
        return false
    }


}
