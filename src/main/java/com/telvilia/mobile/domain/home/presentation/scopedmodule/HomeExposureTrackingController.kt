/*
 * Refreshes exposure tracking for the home list on resume, leaving out feed items that carry a
 * feed type and any view types given at construction. It scans the list into runs of consecutive
 * tracked items, lets the exposure handler mark trackable entities with the same exclusion test,
 * then notifies the adapter once per run.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule

import androidx.fragment.app.Fragment

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.home.FeedItemEntity
import com.telvilia.mobile.common.dto.home.feedTypeOf
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController

class HomeExposureTrackingController(
    fragment: Fragment,
    adapter: CommonListAdapter?,
    vararg excludeViewTypes: CommonViewType
) : NewExposureTrackingController(fragment, adapter) {

    private val excludedViewTypes = excludeViewTypes.toSet()

    override fun onResumeRefresh(adapter: CommonListAdapter?) {
        notifyExposureRanges(adapter)
    }

    /**
     * An entity is excluded when it is a FeedItemEntity whose feedTypeOf result is non-blank, or
     * when its view type is in the excluded set; a null entity is never excluded.
     */
    private fun isExcluded(entity: CommonListEntity?): Boolean =
        (entity is FeedItemEntity && !feedTypeOf(entity).isNullOrBlank()) ||
            (entity?.commonViewType?.let { it in excludedViewTypes } == true)

    /**
     * Collects contiguous runs of tracked items, resets exposure tracking for them
     * and then notifies the adapter for each run.
     */
    fun notifyExposureRanges(adapter: CommonListAdapter?) {
        // With no items or no adapter, nothing is marked and nothing is notified.
        val list = items ?: return
        if (adapter == null) return

        // Each pair is a start position and an item count. For example, six items with indices 2
        // and 3 excluded give (0, 2) and (4, 2), and the final run is closed after the loop.
        val exposureRanges = mutableListOf<Pair<Int, Int>>()
        list.indices.let {
            var startIndex = -1
            for (i in it) {
                val entity = list[i]
                if (!isExcluded(entity)) {
                    if (startIndex == -1) {
                        startIndex = i
                    }
                } else {
                    if (startIndex != -1) {
                        exposureRanges.add(startIndex to (i - startIndex))
                        startIndex = -1
                    }
                }
            }
            if (startIndex != -1) {
                exposureRanges.add(startIndex to (list.size - startIndex))
            }
        }

        exposureHandler.markTrackable(list) { _, entity ->
            !isExcluded(entity)
        }

        exposureRanges.forEach { (pos, count) ->
            adapter.notifyOnly(pos, count, null)
        }
    }
}
