/*
 * Fans out each list item bind to the search screen's exposure, impression, adult-image,
 * widget-impression and ad-view handlers. The list calls boundHandle on each bind with the view,
 * position and entity, and the handlers run in the fixed order below.
 */
package com.telvilia.mobile.domain.search.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CommonListAdapterProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController
import com.telvilia.mobile.domain.advertising.logger.AdUELogger

class SearchBoundingController(
    private val newExposureTrackingController: NewExposureTrackingController?,
    private val impressionOnBoundController: NewImpressionOnBoundController,
    private val adultImagePromptBoundController: AdultImagePromptBoundController,
    private val commonListAdapterProvider: CommonListAdapterProvider,
    private val pageWidgetImpressionTracker: PageWidgetImpressionTracker?,
    private val adUELogger: AdUELogger?
) : BoundController {

    override fun boundHandle(
        srcView: View,
        position: Int,
        entity: CommonListEntity?
    ) {
        // Optional handlers are skipped through safe calls when null. A null entity is passed on
        // to each handler as is.
        newExposureTrackingController?.onViewExposed(srcView, position)
        // The adapter is read from the provider on every bind rather than captured once, so the
        // current adapter is always used.
        impressionOnBoundController.onItemBound(
            entity,
            position,
            commonListAdapterProvider.commonListAdapter
        )
        adultImagePromptBoundController.handleBoundEntity(entity)
        pageWidgetImpressionTracker?.addWidgetImpression(entity)
        // The ad logger receives the raw source view, not a converted one.
        adUELogger?.registerView(srcView, entity)
    }
}
