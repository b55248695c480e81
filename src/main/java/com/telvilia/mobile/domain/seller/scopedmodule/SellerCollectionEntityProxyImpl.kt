/*
 * Turns click and swipe actions on collection list items into the two injected lambdas. Each
 * method returns early on a null entity, so neither lambda receives null.
 */
package com.telvilia.mobile.domain.seller.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity

class SellerCollectionEntityProxyImpl (
        private val clickHandle: (ListItemEntity, View) -> Unit,
        private val swipeHandle: (ListItemEntity, Int) -> Unit
) : SellerCollectionListItemProxy {

    override fun actionClick(entity: ListItemEntity?, view: View) {
        entity ?: return

        clickHandle(entity, view)
    }

    override fun actionSwipe(entity: ListItemEntity?, position: Int) {
        entity ?: return

        swipeHandle(entity, position)
    }
}
