/*
 * Passes each bound list row to two optional trackers: the exposure tracker gets the view and
 * position, and the impression tracker gets the entity, position and adapter. A null tracker is
 * skipped.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController

class FbiBoundingController(private val exposureTrackingController: NewExposureTrackingController?,
                            private val impressionOnBoundController: NewImpressionOnBoundController?,
                            private val commonListAdapterProvider: CommonListAdapterProvider) : BoundController {
    override fun boundHandle(srcView: View, pos: Int, entity: CommonListEntity?) {
        exposureTrackingController?.onViewExposed(srcView, pos)
        // The adapter is read from the provider on every bind rather than stored, so each call
        // uses whatever adapter the provider returns at that moment.
        impressionOnBoundController?.onItemBound(entity, pos, commonListAdapterProvider.getCommonListAdapter())
    }
}
