/*
 * Forwards each list-row bind event of the collection detail list to the impression controller,
 * which tracks item impressions. The adapter is read from the provider on every bind, not captured
 * once.
 */
package com.telvilia.mobile.domain.seller.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController

class SellerCollectionDetailBoundController (
        private val adapterProvider: CommonListAdapterProvider,
        private val impressionOnBoundController: NewImpressionOnBoundController
) : BoundController {
    /**
     * The bound view is ignored. Only the entity, which may be null, the position and the current
     * adapter are passed on.
     */
    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        impressionOnBoundController.onItemBound(entity, position, adapterProvider.commonListAdapter)
    }
}
