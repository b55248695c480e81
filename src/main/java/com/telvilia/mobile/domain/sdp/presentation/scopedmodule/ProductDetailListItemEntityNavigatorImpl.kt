/*
 * Adapts ListItemEntityNavigator to a lambda: landing hands the tapped entity and view to the
 * constructor's callback, and does nothing when the entity is null.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class ProductDetailListItemEntityNavigatorImpl(
    private val callback: (listItemEntity: ListItemEntity, clickedView: View?) -> Unit
) : ListItemEntityNavigator {

    override fun landing(listItemEntity: ListItemEntity?, view: View) {
        listItemEntity?.let { entity ->
            callback.invoke(entity, view)
        }
    }
}
