/*
 * Reacts to the filter drawer opening or closing by keeping the drawer-opened flag in the filter
 * repository and the search state snapshot stack in step. An open event only pushes a snapshot,
 * and only when the drawer is already marked open; it does not change the flag. Any other event
 * stores isByButton as the new flag. A true flag pushes a snapshot if async groups exist, while a
 * false flag either sets the result loading or pops the latest snapshot. In every non-open call
 * the selected drawer filters are cleared afterwards.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.filter.OnUpdateDrawerFilterStatusUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.PushSearchStateSnapshotUseCase

class OnUpdateDrawerFilterStatusUseCaseImpl(
    private val searchResultModel: SearchResultModel,
    private val searchFilterRepository: SearchFilterRepository,
    private val pushSearchStateSnapshotUseCase: PushSearchStateSnapshotUseCase
) : OnUpdateDrawerFilterStatusUseCase {

    override fun invoke(isByButton: Boolean, isOpen: Boolean) {
        if (isOpen) {
            if (searchFilterRepository.isDrawerFilterOpened) {
                pushSearchStateSnapshotUseCase.invoke()
            }
            return
        }
        // The flag is written before branching, so the helpers below see the updated state.
        searchFilterRepository.isDrawerFilterOpened = isByButton
        onDrawerOpenedChanged(isByButton)

    }

    private fun onDrawerOpenedChanged(isOpen: Boolean) {
        if (isOpen) pushSnapshotIfAsync() else restoreFromDrawer()
    }

    /**
     * With no async group list, no snapshot is pushed.
     */
    private fun pushSnapshotIfAsync() {
        if (searchFilterRepository.asyncFilterGroupList != null) {
            pushSearchStateSnapshotUseCase.invoke()
        }
    }

    private fun restoreFromDrawer() {
        // Pending drawer selections put the result into loading and leave the snapshot stack
        // alone. Only when there are none is the latest snapshot popped, and an empty stack is
        // left untouched.
        if (searchFilterRepository.selectedDrawerFilters.isNotEmpty()) {
            UnusedChecking.log("89942", "restoreFromDrawer")
            searchResultModel.isLoading = true
        } else if (searchResultModel.searchStateSnapshots.isNotEmpty()) {
            searchResultModel.searchStateSnapshots.pop()
        }
        // Cleared in both branches, so the next drawer session starts with no drawer selections.
        searchFilterRepository.selectedDrawerFilters.clear()
    }
}
