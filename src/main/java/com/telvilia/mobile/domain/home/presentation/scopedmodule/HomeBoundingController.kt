/*
 * Runs every bind-time tracking step for a home list item from one callback: each boundHandle call
 * forwards the bound view, its index and entity in turn to exposure tracking, AB tracking, page
 * widget impression counting and ad view registration.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewABTrackingOnBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.domain.advertising.logger.AdUELogger

class HomeBoundingController(
    private val exposureTrackingController: NewExposureTrackingController,
    private val abTrackingOnBoundController: NewABTrackingOnBoundController,
    private val commonListAdapterProvider: CommonListAdapterProvider,
    private val pageWidgetImpressionTracker: PageWidgetImpressionTracker,
    private val adUELogger: AdUELogger
) : BoundController {
    /**
     * The entity may be null and is passed on unchanged to the three steps that take it. The
     * exposure step uses only the view and index, and the AB step also gets whichever adapter the
     * provider holds at bind time.
     */
    override fun boundHandle(srcView: View, index: Int, entity: CommonListEntity?) {
        exposureTrackingController.onViewExposed(srcView, index)
        abTrackingOnBoundController.trackOnBound(entity, index, commonListAdapterProvider.commonListAdapter)
        pageWidgetImpressionTracker.addWidgetImpression(entity)
        adUELogger.registerView(srcView, entity)
    }
}
