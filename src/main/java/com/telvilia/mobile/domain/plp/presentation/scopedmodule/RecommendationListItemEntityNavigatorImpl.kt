/*
 * Turns a tap on a recommendation item into a callback call with the entity and an ExtraDTO that
 * carries the tapped view and the source type "recommendation"; a null entity produces no
 * callback.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class RecommendationListItemEntityNavigatorImpl(private val callback: (ListItemEntity, ExtraDTO) -> Unit) : ListItemEntityNavigator {
    override fun landing(entity: ListItemEntity?, view: View) {
        if (entity == null) return

        val extra = ExtraDTO(null, null, view)
        extra.sourceType = "recommendation"
        callback(entity, extra)
    }
}
