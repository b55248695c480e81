/*
 * Drives the search result shortcut bar and its sort bottom sheet. UI actions come in as method
 * calls and are passed to an attached FilterContract.ViewController, which toggles filters,
 * applies view-type changes and logs events. Other results reach observers as one-shot LiveEvents.
 * The keyword and typeahead in each log come from the shared SearchResultModel. The UI sets the
 * sheet visibility flag and the view type, and these decide whether impressions are logged.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResultShortcutBarWithBottomSheetViewModel @Inject constructor(
        private val searchResultModel: SearchResultModel,
        private val searchTrackingLogger: SearchTrackingLogger,
        private val searchFilterRepository: SearchFilterRepository
) : AutoDisposeViewModel() {

    /**
     * Null until attachViewController is called, and every call uses a safe call, so actions that
     * arrive earlier are dropped without error.
     */
    private var viewController: FilterContract.ViewController? = null

    private var sortBottomSheetVisible: Boolean = false
    /**
     * Once set to true it stays true for this ViewModel's lifetime, so the view-type toggle
     * impression is logged at most once.
     */
    var viewTypeToggleImpressionLogged: Boolean = false
        private set
    private var viewType: CommonViewType? = null

    val filterToggledEvent = MutableLiveEvent<Unit>()

    val regulationPopupEvent = MutableLiveEvent<Unit>()

    fun attachViewController(viewController: FilterContract.ViewController) {
        this.viewController = viewController
    }

    /**
     * False when the repository returns null or no bar is consolidated filter V4.
     */
    val hasConsolidatedFilterV4: Boolean
        get() = searchFilterRepository.getShortcutBars()?.any { it.isConsolidatedFilterV4() } ?: false

    fun sendSortBottomSheetImpression(selectedFilterGroup: FilterGroup?) {
        // Logs only while the sheet is marked visible. Null filter ids are dropped, so ids "a",
        // null and "b" give "a, b", and a null group gives null.
        if (sortBottomSheetVisible) {
            // selected filter ids joined with ", "
            viewController?.logSortBottomSheetImpression(
                    searchResultModel.typeahead,
                    searchResultModel.currentKeyword,
                    selectedFilterGroup?.filters?.mapNotNull { it.id }?.joinToString()
            )
        }
    }

    fun logToggleShortBarImpression() {
        viewController?.logImpressionForToggleShortBar()
    }

    fun logViewTypeToggleImpression() {
        // A null view type logs nothing and leaves the flag unset, so the one-time impression
        // stays available.
        viewType?.let { type ->
            if (!viewTypeToggleImpressionLogged) {
                viewController?.logViewTypeToggleImpression(type)
                viewTypeToggleImpressionLogged = true
            }
        }
    }

    /**
     * The controller is notified with the selected type, but the click is logged with the clicked
     * type.
     */
    fun onViewTypeChanged(clickedViewType: CommonViewType, selectedViewType: CommonViewType) {
        viewController?.notifyViewTypeChanged(selectedViewType)
        viewController?.logViewTypeChanged(clickedViewType)
    }

    fun showRegulationRankingPopup() {
        regulationPopupEvent.setEvent(Unit)
        searchTrackingLogger.logRegulationRankingPopupImpression(searchResultModel.currentKeyword)
    }

    fun onSortBottomSheetItemClicked(filter: Filter, toggled: Boolean) {
        viewController?.let { viewController ->
            viewController.toggleFilter(filter.id)
            viewController.logSortBottomSheetItemClick(
                    filter,
                    searchResultModel.typeahead,
                    searchResultModel.currentKeyword
            )
        }

        // Fires even when no view controller is attached.
        filterToggledEvent.postEvent(Unit)
    }

    fun setSortBottomSheetVisible(visible: Boolean) {
        sortBottomSheetVisible = visible
    }

    fun setViewType(viewType: CommonViewType?) {
        this.viewType = viewType
    }

    fun onUserPreferenceToggled(type: UserPreferenceType, toggled: Boolean, filterId: String?) {
        viewController?.onUserPreferenceChanged(type, toggled)
        // The preference change is always reported; the filter toggle and on/off click log happen
        // only when a filter id is given.
        filterId?.let {
            viewController?.toggleFilter(filterId)
            viewController?.logClickForToggleShortBar(if (toggled) "on" else "off")
        }
    }
}
