/*
 * Drives the option-table bottom sheet by turning three use-case streams into a single LiveData of
 * view states. Each public load method first emits a progress-bar-on state. It then subscribes to
 * its use case through AutoDispose, tied to the base class scope, and maps the result onto either
 * a content state or a progress-bar-off state. Empty lists, error results and stream failures are
 * all handled the same way, by hiding the progress bar, so the view never receives a separate
 * error state.
 */
package com.telvilia.mobile.commonui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.LoadFirstOptionTableUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.LoadMoreOptionTableUseCase
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetLocalContentVO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class OptionTableBottomSheetViewModel @Inject constructor(
    private val getOptionTableUseCase: GetOptionTableUseCase,
    private val loadFirstOptionTableUseCase: LoadFirstOptionTableUseCase,
    private val loadMoreOptionTableUseCase: LoadMoreOptionTableUseCase
) : AutoDisposeViewModel() {
    /**
     * Only this class writes the state. LiveData keeps just the latest value, so an observer that
     * is inactive while several values are set in a row sees only the last one.
     */
    private val mutableViewState = MutableLiveData<OptionTableViewState>()
    val state: LiveData<OptionTableViewState> = mutableViewState

    private fun hideProgressBar() {
        mutableViewState.value = OptionTableViewState.ShowProgressBar(false)
    }

    private fun showOptionTable(result: GetOptionTableUseCase.Result.GetOptionTableResponse) {
        // Two values are set back to back: an active observer receives both in order, first hiding
        // the spinner and then applying the items.
        mutableViewState.value = OptionTableViewState.ShowProgressBar(false)
        // The peek height is derived from the number of entities in the response.
        mutableViewState.value =
            OptionTableViewState.UpdateOptionItem(
                result.dealListVO,
                peekHeightForItemCount(result.dealListVO.entityList.size)
            )
    }

    fun loadFirstOptionTable(localContent: OptionTableBottomSheetLocalContentVO) {
        mutableViewState.value = OptionTableViewState.ShowProgressBar(true)
        // The subscription is bound to the base class scope provider, so a result that arrives
        // after that scope ends is dropped instead of touching the state.
        loadFirstOptionTableUseCase.invoke(LoadFirstOptionTableUseCase.Request(localContent))
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ result ->
                when (result) {
                    is LoadFirstOptionTableUseCase.Result.LoadOptionTable -> {
                        // The first page takes its footer flag from the result, unlike pages
                        // loaded later.
                        mutableViewState.value = OptionTableViewState.LoadOptionTableBottomSheet(
                            result.optionList,
                            result.height,
                            result.showFooter
                        )
                    }
                    is LoadFirstOptionTableUseCase.Result.EmptyList -> {
                        hideProgressBar()
                    }
                    is LoadFirstOptionTableUseCase.Result.Error -> {
                        hideProgressBar()
                    }
                }
            }, {
                // An upstream failure is handled like an Error result.
                hideProgressBar()
            })
    }

    fun loadOptionTable(url: String) {
        mutableViewState.value = OptionTableViewState.ShowProgressBar(true)
        // Fetches the table from the given url, which is the only thing the request carries.
        getOptionTableUseCase.invoke(GetOptionTableUseCase.GetOptionTableRequest(url))
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ result: GetOptionTableUseCase.Result ->
                when (result) {
                    is GetOptionTableUseCase.Result.GetOptionTableResponse -> {
                        showOptionTable(result)
                    }
                    is GetOptionTableUseCase.Result.EmptyList -> {
                        hideProgressBar()
                    }
                    is GetOptionTableUseCase.Result.Error -> {
                        hideProgressBar()
                    }
                }
            }, {
                hideProgressBar()
            })
    }

    fun loadMoreOptionTable() {
        mutableViewState.value = OptionTableViewState.ShowProgressBar(true)
        // No page argument is passed from here, so whatever decides the next page lives outside
        // this class.
        loadMoreOptionTableUseCase.invoke(LoadMoreOptionTableUseCase.Request)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe({ result ->
                when (result) {
                    is LoadMoreOptionTableUseCase.Result.LoadOptionTable -> {
                        // The footer flag is always false for appended pages, whatever the result
                        // holds.
                        mutableViewState.value = OptionTableViewState.LoadOptionTableBottomSheet(
                            result.optionList, result.height, false
                        )
                    }
                    is LoadMoreOptionTableUseCase.Result.EmptyList -> {
                        hideProgressBar()
                    }
                    is LoadMoreOptionTableUseCase.Result.Error -> {
                        hideProgressBar()
                    }
                }
            }, {
                hideProgressBar()
            })
    }
}
