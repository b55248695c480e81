/*
 * Runs when a list row is bound and passes the row to up to three optional handlers in a fixed
 * order: exposure tracking gets the view and position, filter shortcut setup gets the entity and
 * view, and impression reporting gets the entity, position and adapter. A handler passed as null
 * is skipped.
 */
package com.telvilia.mobile.domain.brandshop.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewFilterViewSettingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController

class BrandShopBoundingController(
    private val exposureTrackingController: NewExposureTrackingController?,
    private val impressionOnBoundController: NewImpressionOnBoundController?,
    private val filterViewSettingController: NewFilterViewSettingController?,
    private val commonListAdapterProvider: CommonListAdapterProvider
) : BoundController {
    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        exposureTrackingController?.onViewExposed(srcView, position)
        filterViewSettingController?.setupFilterShortcut(entity, srcView)
        // The adapter is read from the provider on each bind rather than stored when the
        // controller is built.
        impressionOnBoundController?.onItemBound(entity, position, commonListAdapterProvider.commonListAdapter)
    }
}
