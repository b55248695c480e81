/*
 * Records create and bind timing bars per item view: creation starts a fresh list for the view,
 * each bind appends to it, and lookups return the first bar of the requested type.
 */
package com.telvilia.mobile.commonui.widget.commonlist

import android.view.View
import com.telvilia.mobile.commonui.rds.renderengine.utils.DataBindTime
import com.telvilia.mobile.commonui.rds.renderengine.utils.TimeBar
import com.telvilia.mobile.commonui.rds.renderengine.utils.ViewCreateTime

class ViewHolderBuildingTimeTrackerImpl : ViewHolderBuildingTimeTracker {
    private val timeBarsByView: MutableMap<View, MutableList<TimeBar>> = mutableMapOf()

    override fun getTimeBars(view: View): List<TimeBar> = timeBarsByView[view] ?: emptyList()

    override fun getViewBindingTimeBar(view: View): TimeBar? =
        timeBarsByView[view]?.filterIsInstance<DataBindTime>()?.firstOrNull()
    

    override fun getViewCreationTimeBar(view: View): TimeBar? =
        timeBarsByView[view]?.filterIsInstance<ViewCreateTime>()?.firstOrNull()
    

    override fun onCreateViewHolderFinished(view: View, timeBar: TimeBar) {
        // Replacing the list drops bars left from an earlier holder on the same view.
        timeBarsByView[view] = mutableListOf(timeBar)
    }

    override fun onBindViewHolderFinished(view: View, timeBar: TimeBar) {
        // Rebinds accumulate, so getViewBindingTimeBar keeps returning the earliest bind bar.
        val timeBars = timeBarsByView[view] ?: mutableListOf()
        timeBars.add(timeBar)
        timeBarsByView[view] = timeBars
    }

    override fun clearAll() {
        timeBarsByView.clear()
    }
}
