/*
 * Adapts the list item navigation hook to a single callback supplied by the owner.
 */
package com.telvilia.mobile.domain.sdp.interfaces.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class CommonListPopupListItemEntityNavigatorImpl(
        private val callback: ((ListItemEntity, View) -> Unit)
) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        // A null entity is ignored, so the callback never receives null.
        entity?.run { callback(this, view) }
    }
}
