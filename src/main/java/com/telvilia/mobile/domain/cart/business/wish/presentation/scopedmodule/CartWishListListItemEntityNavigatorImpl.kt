/*
 * Adapts the list's navigator interface to a Kotlin lambda, passing the entity and its view on
 * only when the entity is non-null.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class CartWishListListItemEntityNavigatorImpl(
    private val callback: (ListItemEntity, View) -> Unit) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        // A null entity stops here silently, so the callback can take a non-nullable
        // ListItemEntity.
        entity ?: return
        callback(entity, view)
    }
}
