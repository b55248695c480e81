/*
 * Sends taps on collection-list items to a caller-supplied lambda, and skips the call when the
 * entity is null.
 */
package com.telvilia.mobile.domain.seller.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class SellerCollectionListListItemNavigatorImpl (
        private val handle: (ListItemEntity, View) -> Unit,
) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        entity ?: return

        handle(entity, view)
    }
}
