/*
 * Turns list item taps into a callback: a non-null entity is forwarded with an ExtraDTO that
 * carries only the tapped view, and a null entity is ignored.
 */
package com.telvilia.mobile.domain.brandshop.scopedmodule

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator

class BrandShopListItemEntityNavigatorImpl(private val callback: Callback) : ListItemEntityNavigator {
    override fun landing(entity: ListItemEntity?, view: View) {
        entity?.let {
            callback.onLanding(it, ExtraDTO(null, null, view))
        }
    }

    /**
     * Implemented by whoever constructs the navigator; it receives every landing.
     */
    interface Callback {
        fun onLanding(listItem: ListItemEntity?, extra: ExtraDTO)
    }
}
