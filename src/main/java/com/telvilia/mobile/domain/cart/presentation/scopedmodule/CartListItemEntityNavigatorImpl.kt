/*
 * Adapts ListItemEntityNavigator to a plain callback so the owner decides how to land on an
 * entity.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class CartListItemEntityNavigatorImpl(
    private val callback: (ListItemEntity, View) -> Unit
) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        // A null entity means the callback is never invoked.
        entity ?: return
        callback(entity, view)
    }
}
