/*
 * Adapts ListItemEntityNavigator to a plain callback: landing passes a non-null entity and its
 * view to landingCallback, and does nothing when the entity is null.
 */
package com.telvilia.mobile.domain.recentlyviewed.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class RecentlyViewedListItemEntityNavigatorImpl(
    private val landingCallback: (ListItemEntity, View) -> Unit
) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        entity?.let { landingCallback(it, view) }
    }
}
