/*
 * Handles filter actions for the wish list: for a SendRequestActionVO with data, it reads the
 * filterOos and filterPriceDrop query parameters from the action URL and passes them, with the URL
 * and the fragment's sourceDomain, to presenter.onFilterClick.
 */
package com.telvilia.mobile.domain.wish.ui

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.rds.action.SendRequestActionVO
import com.telvilia.mobile.common.util.uri.parseQueryParams
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler

class ProductWishListFragmentFilterActionHandler(
    private val fragment: ProductWishListFragment
) : WishFilterActionHandler {

    override fun onHandleAction(context: Context?, actionVO: ActionVO): Boolean {
        if (actionVO !is SendRequestActionVO) {
            return false
        }
        actionVO.data?.let {

            val queryParam = it.url.parseQueryParams()
            // If parsing yields no map or a key is absent, that filter value is passed as null.
            val filterOos: String? = queryParam?.get("filterOos") as String?
            val filterPriceDrop: String? = queryParam?.get("filterPriceDrop") as String?

            fragment.presenter.onFilterClick(it.url,fragment.sourceDomain,filterOos, filterPriceDrop)
        }
        // Returns false in every case, even after the presenter has been called.
        return false
    }
}
