/*
 * Routes taps on collection-detail list items to a lambda that the caller injects, dropping null
 * entities.
 */
package com.telvilia.mobile.domain.seller.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class SellerCollectionDetailListItemNavigatorImpl (
        private val handle: (ListItemEntity, View) -> Unit,
) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        // A null entity ends the call here, so the lambda never sees null.
        entity ?: return

        handle(entity, view)
    }
}
