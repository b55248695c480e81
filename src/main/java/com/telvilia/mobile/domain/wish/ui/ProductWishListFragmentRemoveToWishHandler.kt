/*
 * Handles remove-from-wish actions: for a SduiRemoveToWishActionVO that carries data, it passes
 * that data to presenter.requestRemoveWishItem.
 */
package com.telvilia.mobile.domain.wish.ui

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.cart.SduiRemoveToWishActionVO
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler

class ProductWishListFragmentRemoveToWishHandler(
    private val fragment: ProductWishListFragment
) : WishRemoveActionHandler {
    override fun onHandleAction(context: Context?, actionVO: ActionVO): Boolean {
        if (actionVO !is SduiRemoveToWishActionVO) {
            return false
        }
        actionVO.data?.let {
            fragment.presenter.requestRemoveWishItem(it)
        }
        // Returns false whether or not removal was requested, the same as for other action types.
        return false
    }
}
