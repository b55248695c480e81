/*
 * Forwards list item landing events, with the tapped view, to a callback supplied by the owner.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class FbiListItemEntityNavigatorImpl(private val landingCallback: (ListItemEntity, View) -> Unit) : ListItemEntityNavigator {
    override fun landing(entity: ListItemEntity?, view: View) {
        // A null entity is dropped here, so the callback only ever receives non-null items.
        entity?.let {
            landingCallback.invoke(it, view)
        }
    }
}
