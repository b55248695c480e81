/*
 * Extends the common filter view factory to build search-specific shortcut bar views by bar type.
 * View models come from the provider stored in setupViewModel. That means setupViewModel has to
 * run before createShortcutBar, or the bottom-sheet views are created without a bound view model.
 * Types handled nowhere here are passed to the superclass.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.filter.FilterViewFactory
import com.telvilia.mobile.commonui.filter.widget.FilterShortcutBarProvider
import com.telvilia.mobile.domain.search.presentation.view.filter.exposedfilter.ExposedFilterContainer
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.HorizontalFilterContainer
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.ResultShortcutBarWithBottomSheet
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.ResultShortcutBarWithBottomSheetViewModel

class SearchFilterViewFactory(
    private val factoryContext: Context,
    private val factoryShortcutBarProvider: FilterShortcutBarProvider
) : FilterViewFactory(factoryContext, factoryShortcutBarProvider) {

    /**
     * Stays null until setupViewModel runs. While it is null, the views below are built but no
     * view model is bound to them.
     */
    private var viewModelProvider: ViewModelProvider? = null

    override fun setupViewModel(viewModelProvider: ViewModelProvider) {
        super.setupViewModel(viewModelProvider)

        this.viewModelProvider = viewModelProvider
    }

    override fun createShortcutBar(shortcutBarType: FilterShortcutBar.Type, contentType: FilterShortcutBar.ViewType?): FilterContract.View? {
        // The sort-bottom-sheet content type takes precedence for both RESULT and RESULT_FIXED.
        // Other content types for these bar types are not listed in the when below, so they reach
        // the superclass.
        return if ((shortcutBarType == FilterShortcutBar.Type.RESULT || shortcutBarType == FilterShortcutBar.Type.RESULT_FIXED) && contentType == FilterShortcutBar.ViewType.RESULT_SHORTCUT_WITH_SORT_BOTTOM_SHEET) {
            // An exception while building the view or binding its view model gives null, so the
            // caller gets no view instead of a crash.
            try {
                ResultShortcutBarWithBottomSheet(factoryContext).apply {
                    viewModelProvider?.get(ResultShortcutBarWithBottomSheetViewModel::class.java)?.let {
                        bindViewModel(it)
                    }
                }
            } catch (exception : Exception) {
                null
            }
        } else {
            when (shortcutBarType) {
                // The fixed and non-fixed exposed filter types both get the same container.
                FilterShortcutBar.Type.EXPOSED_FILTER -> {
                    ExposedFilterContainer(factoryContext)
                }
                FilterShortcutBar.Type.EXPOSED_FILTER_FIXED -> {
                    ExposedFilterContainer(factoryContext)
                }
                // The carousel takes no view model. It gets its data later through the
                // FilterContract.View calls.
                FilterShortcutBar.Type.HORIZONTAL_IMAGE_TEXT_SEARCH_KEYWORD_NO_SCROLL_CAROUSEL -> {
                    ImageTextLabelCarousel(factoryContext)
                }
                FilterShortcutBar.Type.HORIZONTAL_EXPOSED_FILTER -> {
                    // Like the result bar above, a failure while building or binding gives null.
                    try {
                        HorizontalFilterContainer(factoryContext).apply {
                            viewModelProvider?.get(HorizontalFilterBottomSheetViewModel::class.java)?.let {
                                bindViewModel(it)
                            }
                        }
                    } catch (exception : Exception) {
                        null
                    }
                }
                else -> {
                    // Every bar type not listed above is handled by the common factory.
                    super.createShortcutBar(shortcutBarType, contentType)
                }
            }
        }
    }
}
