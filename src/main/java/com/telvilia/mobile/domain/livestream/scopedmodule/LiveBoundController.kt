/*
 * Asks for more data when a row near the end of the list is bound, and passes each bound view to
 * optional exposure tracking.
 */
package com.telvilia.mobile.domain.livestream.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController

class LiveBoundController(
        private val listAdapterProvider: CommonListAdapterProvider,
        private val callback: () -> Unit,
        private val exposureTrackingController: NewExposureTrackingController? = null): BoundController {

    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        // With 1 header and 10 items, rows from position 7 onward fire the callback (7+2+1 >= 10).
        // It fires again on every such bind, and never fires when there is no adapter.
        listAdapterProvider.commonListAdapter?.let { adapter ->
            if (position+2+adapter.headerCount >= adapter.itemCount) {
                callback()
            }
        }
        exposureTrackingController?.onViewExposed(srcView, position)
    }
}
