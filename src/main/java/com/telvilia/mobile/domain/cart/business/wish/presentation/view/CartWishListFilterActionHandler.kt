/*
 * Turns a filter request action into a filter call on the fragment's wish list view model, reading
 * the out-of-stock and price-drop flags from the query of the action URL.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.rds.action.SendRequestActionVO
import com.telvilia.mobile.common.util.uri.parseQueryParams
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler

class CartWishListFilterActionHandler(
    private val fragment: CartWishListFragment
) : WishFilterActionHandler {
    override fun onHandleAction(context: Context?, actionVO: ActionVO): Boolean {
        if (actionVO is SendRequestActionVO) {
            // 필터 action -> SendRequestDataVO.url 매칭
            actionVO.data?.let {
                // If parsing gives null, both flags are passed as null, while the full URL is
                // still passed.
                val uriParam = it.url.parseQueryParams()
                // When the fragment has no source type, "Cart" is sent instead.
                CartWishListFragment.getWishListViewModelOf(fragment).applyFilters(it.url,
                    CartWishListFragment.getSourceTypeOf(fragment) ?: "Cart",
                    uriParam?.get("filterOos"),
                    uriParam?.get("filterPriceDrop"))
            }
        }

        // Returns false in all cases, including after the filters were applied.
        return false
    }
}
