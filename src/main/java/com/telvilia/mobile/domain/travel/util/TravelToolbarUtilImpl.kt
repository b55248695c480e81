/*
 * Supplies toolbar styling for travel screens: a gradient title-bar background and the scroll
 * height at which the collapsing toolbar's scrim appears.
 */
package com.telvilia.mobile.domain.travel.util

import android.view.ViewGroup
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.travel.R
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil

class TravelToolbarUtilImpl(
    private val resourceWrapper: ResourceWrapper
): TravelToolbarUtil {
    override fun applyTitleBarGradationBackground(titleBarLayoutBase: ViewGroup) {
        titleBarLayoutBase.setBackgroundResource(R.drawable.bg_travel_title_bar_gradation)

    }

    override fun getCollapsingScrimVisibleTriggerHeight(): Int {
        // getDimensionPixelSize turns the dimension resource into whole pixels for the current
        // screen density.
        return resourceWrapper.getDimensionPixelSize(R.dimen.travel_collapsing_toolbar_layout_scrim_visible_height_trigger)
    }
}
