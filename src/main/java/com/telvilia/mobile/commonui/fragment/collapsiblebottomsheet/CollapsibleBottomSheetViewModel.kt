/*
 * Loads a bottom sheet page by URL and turns each use case result into a view state on state. It
 * also sends exposure logs for pages that load and for pages that come back empty. The LoggingVO
 * from the latest load is kept in modelState and reused by the close and expand click handlers. A
 * click before any load finishes therefore logs with null.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.CollapsibleBottomSheetViewState.LoadPageData
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.CollapsibleBottomSheetViewState.ShowEmptyListMessage
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.CollapsibleBottomSheetViewState.ShowErrorMessage
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.LoadBottomSheetPageUseCase.Param
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.LoadBottomSheetPageUseCase.Result.EmptyList
import com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet.LoadBottomSheetPageUseCase.Result.PageData
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
internal class CollapsibleBottomSheetViewModel @Inject constructor(
    private val loadPageUseCase: LoadBottomSheetPageUseCase,
    private val logger: CollapsibleBottomSheetLogger
) : AutoDisposeViewModel() {

    /**
     * Replaced by copy on every page or empty result. An error leaves the previous logging in
     * place.
     */
    private var modelState: CollapsibleBottomSheetModelState = CollapsibleBottomSheetModelState()

    private val mutableState: MutableLiveData<CollapsibleBottomSheetViewState> = MutableLiveData()
    val state: LiveData<CollapsibleBottomSheetViewState> = mutableState

    /**
     * The subscription is tied to lifecycleScopeProvider through AutoDispose. Results are written
     * with LiveData setValue, so they must arrive on the main thread. Each call starts its own
     * subscription.
     */
    fun loadPage(url: String) {
        loadPageUseCase(Param(url))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result ->
                    when (result) {
                        is PageData -> onPageData(result.dealListVO)
                        is EmptyList -> onEmptyList(result.logging)
                        is LoadBottomSheetPageUseCase.Result.Error -> onError()
                    }
                },
                { onError() }
            )
    }

    /**
     * Looks up the view type once and passes it to arrangeItems in two argument positions. A null
     * list or view type is passed on as it is.
     */
    private fun buildListItems(list: List<CommonListEntity>?, viewType: String?): List<CommonListEntity> {
        val commonType = CommonViewType.findCommonViewType(viewType)
        return ListItemEntityUtil.arrangeItems(
            list,
            commonType,
            null,
            null,
            commonType,
            true
        )
    }

    private fun onEmptyList(vo: LoggingVO?) {
        mutableState.value = ShowEmptyListMessage
        // This is the same exposure call the logger makes for "impression_instant", but it is sent
        // directly here.
        ComponentLogFacade.sendExposureLogs(vo)
        modelState = modelState.copy(logging = vo)
    }

    private fun onError() {
        mutableState.value = ShowErrorMessage
    }

    private fun onPageData(vo: DealListVO?) {
        // The order is: view state first, then the impression log, then storing the logging for
        // later clicks. A null vo still produces LoadPageData, with null items input and null
        // logging.
        mutableState.value = LoadPageData(
            entityList = buildListItems(vo?.entityList, vo?.listViewType),
            logging = vo?.loggingVO
        )
        logger.handleByPassLogAsType("impression_instant", vo?.loggingVO)
        modelState = modelState.copy(logging = vo?.loggingVO)
    }

    fun onCloseClicked() {
        logger.logClickEvent("close", modelState.logging)
    }

    fun onExpandClicked() {
        logger.logClickEvent("expand", modelState.logging)
    }
}
