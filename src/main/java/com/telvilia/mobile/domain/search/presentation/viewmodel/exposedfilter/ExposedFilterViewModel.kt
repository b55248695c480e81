/*
 * Connects the exposed filter bar's view to a set of filter use cases. setData passes the filter
 * data and shortcut bar to the update use cases, and onViewResumed subscribes to the group-items
 * stream and posts each list to filterGroupLiveData. Clicks arrive as group and item positions,
 * which are resolved to filter info. A selection change then makes the attached view controller
 * refresh, reload and log. Scroll offsets, bar type and loading status gathered along the way
 * decide how and whether shortcut impressions are logged when the view resets.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.exposedfilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import autodispose2.AutoDispose

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterClickLoggingInfoUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupCountIfFoldedUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupFreezeCountUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterInfoBasedOnPositionUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfFilterShortcutsWithIndexesUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetListOfSelectedFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.ResetFilterSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateExposedFilterSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupFreezeCountUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupItemsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupLoggingUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterShortcutsUseCase
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFoldedFilterGroupCountUseCase
import com.telvilia.mobile.domain.search.util.findContentByType
import com.telvilia.mobile.domain.search.util.firstNonEmptyFilterList
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.disposables.Disposable

import kotlin.math.max

/**
 * Every dependency comes from Hilt, and each use case is called as a function. This class keeps
 * only the controller, the stream subscription, the bar type, the scroll offsets and the loading
 * status.
 */
@HiltViewModel
class ExposedFilterViewModel(
    private val updateFilterGroupItemsUseCase: UpdateFilterGroupItemsUseCase,
    private val updateFilterShortcutsUseCase: UpdateFilterShortcutsUseCase,
    private val updateFoldedFilterGroupCountUseCase: UpdateFoldedFilterGroupCountUseCase,
    private val updateFilterGroupLoggingUseCase: UpdateFilterGroupLoggingUseCase,
    private val getFilterGroupCountIfFoldedUseCase: GetFilterGroupCountIfFoldedUseCase,
    private val updateFilterGroupFreezeCountUseCase: UpdateFilterGroupFreezeCountUseCase,
    private val getFilterGroupFreezeCountUseCase: GetFilterGroupFreezeCountUseCase,
    private val getFilterInfoBasedOnPositionUseCase: GetFilterInfoBasedOnPositionUseCase,
    private val resetFilterSelectionUseCase: ResetFilterSelectionUseCase,
    private val updateExposedFilterSelectionUseCase: UpdateExposedFilterSelectionUseCase,
    private val getNamesOfSelectedFilterShortcutsUseCase: GetListOfSelectedFilterShortcutsUseCase,
    private val getListOfFilterShortcutsWithIndexesUseCase: GetListOfFilterShortcutsWithIndexesUseCase,
    private val getFilterClickLoggingInfoUseCase: GetFilterClickLoggingInfoUseCase,
    private val getFilterGroupItemsStreamUseCase: GetFilterGroupItemsUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : AutoDisposeViewModel(), ExposedFilterLifecycleObserver {
    /**
     * Every use goes through a null check. Without an attached controller, selection updates still
     * run, but nothing is refreshed, reloaded or logged.
     */
    private var viewController: FilterContract.ViewController? = null
    /**
     * Holds the latest group-items subscription. Reset disposes it and resume replaces it, so at
     * most one subscription made here stays live.
     */
    private var disposable: Disposable? = null
    private var barType: FilterShortcutBar.Type? = null
    /**
     * Keeps the largest scroll offset seen for each position, until clearOffset empties it.
     */
    private val offsetByPosition = mutableMapOf<Int, Int>()
    /**
     * Starts at INIT. Only STOP makes impression logging report that loading has stopped.
     */
    private var loadingStatus: FilterLoadingStatus = FilterLoadingStatus.INIT
    private val filterGroupLiveData = MutableLiveData<List<FilterGroup>>()

    /**
     * Skips shortcuts whose id is null, so ids "a", null and "b" give "a,b".
     */
    private fun joinSelectedShortcutIds(): String {
        return getNamesOfSelectedFilterShortcutsUseCase()
            .mapNotNull { it.id }
            .joinToString(",")
    }

    /**
     * For each selected shortcut, takes the TEXT content of the first non-empty filter list in its
     * layout. Shortcuts without a layout or without that content are dropped.
     */
    private fun joinSelectedShortcutTexts(): String {
        return getNamesOfSelectedFilterShortcutsUseCase().mapNotNull {
            it.layout
                ?.firstNonEmptyFilterList()
                ?.findContentByType(FilterContent.Type.TEXT)?.value
        }
            .joinToString(",")
    }

    override fun attachViewController(viewController: FilterContract.ViewController?) {
        this.viewController = viewController
    }

    override fun clearOffset() {
        this.offsetByPosition.clear()
    }

    override fun getFilterGroupListData(): MutableLiveData<List<FilterGroup>> = this.filterGroupLiveData

    /**
     * Logs nothing unless a controller is attached and the use case, given the recorded offsets,
     * returns a pair. The pair's first value is the shortcut list and its second value is the
     * index list.
     */
    fun logShortcutImpressions(isLoadingStopped: Boolean) {
        val viewController = viewController ?: return
        val itemPair = getListOfFilterShortcutsWithIndexesUseCase(
            offsetByPosition
        ) ?: return
        viewController.logShortcutImpressionForFilterList(
            itemPair.first,
            getFilterInfoBasedOnPositionUseCase(),
            "EXPOSED_FILTER",
            itemPair.second,
            isLoadingStopped
        )
    }

    override fun getFilterGroupCountIfFolded() = getFilterGroupCountIfFoldedUseCase.invoke()

    override fun getFilterGroupFreezeCount() = getFilterGroupFreezeCountUseCase.invoke()

    /**
     * Has two independent phases, and one click can run both. If the reset use case returns true,
     * the view reloads the whole portion and the click is logged as selected. Then, if the
     * position holds a filter, its state is flipped (isSelected false gives selected true). If the
     * update reports success, the reload is scoped to that group and filter. The selected texts
     * and ids are joined after the update, so the logs show the selection after the click.
     */
    fun selectFilterItem(groupPosition: Int, itemPosition: Int) {
        val selectedInfo = getFilterInfoBasedOnPositionUseCase(
            groupPosition,
            itemPosition
        ) ?: return
        if (resetFilterSelectionUseCase(
                selectedInfo.filterShortcut,
                selectedInfo.filterGroup
            )
        ) {
            viewController?.let {
                it.notifyFilterDataChanged()
                it.loadFilterData(null, null, FilterResetType.PORTION)
                it.logShortcutClickForFilterList(
                    selectedInfo.filterShortcut,
                    selectedInfo.filterGroup,
                    selectedInfo.filter,
                    "EXPOSED_FILTER",
                    true,
                    FILTER_AREA,
                    joinSelectedShortcutTexts(),
                    joinSelectedShortcutIds()
                )
            }
        }
        selectedInfo.filter?.let { filter ->
            val selected = !filter.isSelected
            if (updateExposedFilterSelectionUseCase(selected, selectedInfo)) {
                // A refetchable group reloads its portion, and any other group reloads with NONE.
                val filterResetType = when (selectedInfo.filterGroup.isRefetchable) {
                    true -> FilterResetType.PORTION
                    else -> FilterResetType.NONE
                }
                viewController?.let {
                    it.notifyFilterDataChanged()
                    it.loadFilterData(
                        selectedInfo.filterGroup,
                        selectedInfo.filter,
                        filterResetType
                    )
                    it.logShortcutClickForFilterList(
                        selectedInfo.filterShortcut,
                        selectedInfo.filterGroup,
                        selectedInfo.filter,
                        "EXPOSED_FILTER",
                        selected,
                        FILTER_AREA,
                        joinSelectedShortcutTexts(),
                        joinSelectedShortcutIds()
                    )
                }
            }
        }
    }

    /**
     * Tells the controller to skip its progress bar before the selection starts any reload.
     */
    override fun handleFilterClick(groupPosition: Int, itemPosition: Int) {
        viewController?.skipProgressbar()
        selectFilterItem(groupPosition, itemPosition)
    }

    override fun handleSelectAllFilterClick(groupPosition: Int, isSelected: Boolean) {
        viewController?.skipProgressbar()
        selectAllFilterItems(groupPosition, isSelected)
    }

    /**
     * Destructures the group lookup into per-filter info and one logging object. Only enabled
     * filters whose state differs from the target are updated, and their update results are
     * ignored. The refresh, reload and log still run when the list is null or nothing changed.
     */
    fun selectAllFilterItems(groupPosition: Int, selected: Boolean) {
        val (selectedFilterInfoList, filterEventLoggingVO) = getFilterInfoBasedOnPositionUseCase(
            groupPosition
        )
        selectedFilterInfoList?.forEach { selectedInfo ->
            selectedInfo.filter?.let { filter ->
                if (!filter.isDisabled && filter.isSelected != selected) {
                    updateExposedFilterSelectionUseCase(selected, selectedInfo)
                }
            }
        }
        viewController?.let {
            it.notifyFilterDataChanged()
            it.loadFilterData(null, null, FilterResetType.PORTION)
            it.logShortcutClickForFilterList(
                filterEventLoggingVO,
                selected,
                FILTER_AREA,
                joinSelectedShortcutTexts(),
                joinSelectedShortcutIds()
            )
        }
    }

    override fun onItemScrolled(position: Int, offset: Int) {
        // Keeps the maximum offset, so offsets 120 then 80 at position 3 leave 120.
        offsetByPosition[position] = max(offset, offsetByPosition[position] ?: 0)
    }

    /**
     * Disposes the stream before the early return, so a fixed exposed bar with isFixedFilter true
     * drops its subscription but logs no impressions.
     */
    override fun onViewReset(isFixedFilter: Boolean) {
        disposable?.dispose()
        if (barType == FilterShortcutBar.Type.EXPOSED_FILTER_FIXED && isFixedFilter) {
            return
        }

        logShortcutImpressions(loadingStatus == FilterLoadingStatus.STOP)
    }

    /**
     * Runs on ON_RESUME while registered as a lifecycle observer. The previous subscription is
     * disposed first, so repeated resumes don't stack streams.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResumed() {
        disposable?.dispose()
        // AutoDispose ties the subscription to lifecycleScopeProvider. postValue delivers
        // emissions from any thread to the LiveData on the main thread. An error is sent to
        // Crashlytics and ends the stream until the next resume.
        disposable =
            getFilterGroupItemsStreamUseCase()
                .to(
                    AutoDispose.autoDisposable(lifecycleScopeProvider)
                )
                .subscribe({
                    filterGroupLiveData.postValue(it)
                }, {
                    crashlyticsWrapper.logException(it)
                })
    }

    /**
     * Needs an attached controller, and logs nothing when the use case returns null. isDefault
     * true is labelled show_less and false is labelled show_more. Only the selected texts are
     * sent, not the ids.
     */
    override fun sendClickLogOnFold(isDefault: Boolean) {
        viewController ?: return
        getFilterClickLoggingInfoUseCase(isDefault)?.let { (loggingVO, logMetaInfo) ->
            viewController?.logExposedFilterCustomClickEvent(
                loggingVO,
                logMetaInfo,
                joinSelectedShortcutTexts(),
                if (isDefault) SHOW_LESS else SHOW_MORE
            )
        }
    }

    /**
     * The shortcut bar's freezeTopFilterCount feeds both the folded count and the freeze count,
     * and is null when there is no shortcut. barType is kept for onViewReset.
     */
    override fun setData(data: FilterData?, shortcut: FilterShortcutBar?) {
        updateFilterShortcutsUseCase(data, shortcut)
        updateFilterGroupItemsUseCase()
        updateFilterGroupLoggingUseCase()
        updateFoldedFilterGroupCountUseCase(
            shortcut?.freezeTopFilterCount
        )
        updateFilterGroupFreezeCountUseCase(
            shortcut?.freezeTopFilterCount
        )
        barType = shortcut?.type
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        this.loadingStatus = status
    }

    /**
     * Reruns only the group-items update, leaving the shortcuts, logging and counts as they are.
     */
    override fun updateData() {
        updateFilterGroupItemsUseCase()
    }

    /**
     * String labels sent with the click logs.
     */
    companion object {
        const val FILTER_AREA = "filter_area"
        const val SHOW_LESS = "show_less"
        const val SHOW_MORE = "show_more"
    }
}
