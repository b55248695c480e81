/*
 * Runs the per-item work each time the common list binds a view. boundHandle calls seven handlers
 * one after another in a fixed order: exposure, filter shortcut setup, item impression, A/B
 * tracking, page widget impression, ad view registration and the sticky controller. The entity may
 * be null and is passed on unchanged.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewABTrackingOnBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewFilterViewSettingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController
import com.telvilia.mobile.domain.advertising.logger.AdUELogger

class PlpBoundingController(
    private val exposureTrackingController: NewExposureTrackingController,
    private val impressionOnBoundController: NewImpressionOnBoundController,
    private val abTrackingOnBoundController: NewABTrackingOnBoundController,
    private val filterViewSettingController: NewFilterViewSettingController,
    private val pageWidgetImpressionTracker: PageWidgetImpressionTracker,
    private val commonListAdapterProvider: CommonListAdapterProvider,
    private val adUELogger: AdUELogger,
    private val stickyCommonEntityViewController: StickyCommonEntityViewController
) : BoundController {

    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        // Exposure tracking receives only the view and position, never the entity.
        exposureTrackingController.onViewExposed(srcView, position)

        filterViewSettingController.setupFilterShortcut(entity, srcView)

        // The adapter is read from the provider on every bind rather than held in a field, so both
        // tracking calls see whichever adapter the provider holds at that moment.
        impressionOnBoundController.onItemBound(entity, position, commonListAdapterProvider.commonListAdapter)

        abTrackingOnBoundController.trackOnBound(entity, position, commonListAdapterProvider.commonListAdapter)

        pageWidgetImpressionTracker.addWidgetImpression(entity)

        adUELogger.registerView(srcView, entity)

        // With DummyStickyCommonEntityViewControllerImpl injected, this step does nothing.
        stickyCommonEntityViewController.handle(entity, srcView, position)
    }
}
