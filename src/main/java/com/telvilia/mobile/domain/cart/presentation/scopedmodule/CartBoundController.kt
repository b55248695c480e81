/*
 * Tracks a widget impression each time the list reports an item as bound, passing the bound entity
 * straight to the page impression tracker.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import android.view.View

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController

internal class CartBoundController(
    private val pageWidgetImpressionTracker: PageWidgetImpressionTracker,
) : BoundController {
    /**
     * The entity may be null and is forwarded unchanged.
     */
    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        pageWidgetImpressionTracker.addWidgetImpression(entity)
    }
}
