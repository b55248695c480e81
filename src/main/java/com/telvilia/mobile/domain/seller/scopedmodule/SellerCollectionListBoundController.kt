/*
 * Reports each bound row of the collection list to the impression controller, along with the
 * adapter that the provider holds at bind time. This keeps impression tracking tied to the current
 * list contents.
 */
package com.telvilia.mobile.domain.seller.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController

class SellerCollectionListBoundController (
        private val adapterProvider: CommonListAdapterProvider,
        private val impressionOnBoundController: NewImpressionOnBoundController
) : BoundController {
    /**
     * srcView is unused. A null entity is passed through, so any handling of null is left to
     * onItemBound.
     */
    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        impressionOnBoundController.onItemBound(entity, position, adapterProvider.commonListAdapter)
    }
}
