/*
 * Builds the filter views for the search screen's shortcut bars. Three bar types map to local
 * views, and every other type goes to the base factory. Creating an expanded exposed-filter
 * container records its view share. A folded container created afterwards is then paired with that
 * share, so the folded one must be created after the expanded one for the pairing to happen.
 */
package com.telvilia.mobile.domain.search.filter.factory

import android.content.Context
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.filter.FilterViewFactory
import com.telvilia.mobile.domain.search.filter.exposedfilter.view.ExposedFilterContainer
import com.telvilia.mobile.domain.search.filter.exposedfilter.view.ExposedFilterViewShare
import com.telvilia.mobile.domain.search.filter.exposedfilter.view.FoldedExposedFilterContainer
import com.telvilia.mobile.domain.search.filter.visualnav.VisualNavigationShortcutBar

class SearchFilterViewFactory(private val context: Context) : FilterViewFactory(context) {
    /**
     * Holds the share of the most recently created expanded container. It stays null until one is
     * built; until then, folded containers are returned unpaired.
     */
    private var exposedFilterViewShare: ExposedFilterViewShare? = null

    override fun createView(type: FilterShortcutBar.Type, viewType: FilterShortcutBar.ViewType?): FilterContract.View? {
        return when (type) {
            FilterShortcutBar.Type.VISUAL_NAVIGATION -> createVisualNavigationBar()
            FilterShortcutBar.Type.EXPOSED_FILTER -> createExpandedOrCollapsedExposureFilter()
            FilterShortcutBar.Type.EXPOSED_FILTER_FOLDED -> createFoldedExposedFilterContainer()
            else -> super.createView(type, viewType)
        }
    }

    private fun createVisualNavigationBar(): FilterContract.View {
        return VisualNavigationShortcutBar(context)
    }

    private fun createExpandedOrCollapsedExposureFilter(): FilterContract.View {
        val exposedFilterContainer = ExposedFilterContainer(context)
        exposedFilterViewShare = exposedFilterContainer.viewShare
        return exposedFilterContainer
    }

    private fun createFoldedExposedFilterContainer(): FilterContract.View {
        val foldedExposedFilterContainer = FoldedExposedFilterContainer(context)
        exposedFilterViewShare?.pairWith(foldedExposedFilterContainer.viewShare)
        return foldedExposedFilterContainer
    }
}
