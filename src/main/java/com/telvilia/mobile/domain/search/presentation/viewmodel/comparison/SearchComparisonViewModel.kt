/*
 * Builds the comparison nudge UI state by merging the nudge configuration passed to
 * loadInitialData with comparison state observed from a repository. Each comparison-state emission
 * also records this page's id in the repository's page history. On a first visit or back
 * navigation it also resets a selection whose category is missing or not comparable here. Public
 * actions toggle, remove or compare products and change the mode, and they send one-time events
 * for an error snackbar or for opening the comparison page.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.comparison

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.action.ToggleComparisonSelectionActionData
import com.telvilia.mobile.common.dto.search.ComparisonNudgeData
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository
import com.telvilia.mobile.domain.search.domain.contract.comparison.ToggleComparisonSelectionUseCase
import com.telvilia.mobile.domain.search.domain.model.ComparisonMode
import com.telvilia.mobile.domain.search.domain.model.ComparisonState
import com.telvilia.mobile.domain.search.domain.model.NavigationState
import com.telvilia.mobile.domain.search.monitoring.logger.comparison.ComparisonLogger
import com.telvilia.mobile.domain.search.presentation.event.SearchComparisonEvent
import com.telvilia.mobile.domain.search.presentation.model.ComparisonNudgeUiState
import com.telvilia.mobile.domain.search.presentation.model.ComparisonProductUiModel
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.toLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID

import javax.inject.Inject

@HiltViewModel
internal class SearchComparisonViewModel @Inject constructor(
    private val comparisonStateRepository: ComparisonStateRepository,
    private val comparisonLogger: ComparisonLogger,
    private val toggleComparisonSelectionUseCase: ToggleComparisonSelectionUseCase,
    private val linkParser: LinkParser,
    private val savedStateHandle: SavedStateHandle,
) : AutoDisposeViewModel() {

    private var kanCategoryId: Long? = null

    /**
     * Starts from a default in init; each source copies only its own fields into the current
     * value, so both inputs stay merged.
     */
    private val nudgeState = MediatorLiveData<ComparisonNudgeUiState>()
    val nudgeUiState: LiveData<ComparisonNudgeUiState> = nudgeState

    private val _event = MutableLiveEvent<SearchComparisonEvent>()
    val event: LiveEvent<SearchComparisonEvent> = _event

    private val _nudgeData = MutableLiveData<ComparisonNudgeData?>()
    private val comparisonState: LiveData<ComparisonState> = comparisonStateRepository.observeState().toLiveData()

    /**
     * Read from saved state, or a new random id is created and saved, so updatePageHistory gets
     * the same id after recreation.
     */
    private val pageId: String = savedStateHandle.get<String>("pageId")
        ?: UUID.randomUUID().toString()
            .also { savedStateHandle.set("pageId", it) }

    init {
        // Set before the sources are added, so applyComparisonState never hits its early return
        // for a missing value.
        nudgeState.value = ComparisonNudgeUiState()
        nudgeState.addSource(_nudgeData) { data -> applyNudgeData(data) }
        nudgeState.addSource(comparisonState) { data -> applyComparisonState(data) }
    }

    private fun applyNudgeData(data: ComparisonNudgeData?) {
        val state = nudgeState.value ?: ComparisonNudgeUiState()
        if (data != null) {
            nudgeState.value = state.copy(
                sduiTitle = data.sduiTitleFlexBox,
                title = data.titleFlexBox,
                startButton = data.startCompareButton,
                maximumComparisonCount = data.maximumComparisonCount,
                isVisible = true,
            )
        } else {
            // Hiding keeps the earlier titles, button and mode; only visibility changes.
            nudgeState.value = state.copy(isVisible = false)
        }
    }

    private fun applyComparisonState(comparison: ComparisonState) {
        val state = nudgeState.value ?: return

        // Runs on every comparison-state emission; INITIAL or BACK counts as a fresh navigation.
        val navigationState = comparisonStateRepository.updatePageHistory(pageId)
        val isFreshNavigation = navigationState == NavigationState.INITIAL || navigationState == NavigationState.BACK

        val currentComparison = comparisonState.value
        val currentKanCategoryId = currentComparison?.firstCategoryId

        // On a fresh navigation outside HIDDEN mode, a state with no first category is reset to
        // DEFAULT.
        if (isFreshNavigation &&
            currentComparison?.mode != ComparisonMode.HIDDEN &&
            currentKanCategoryId == null
        ) {
            comparisonStateRepository.resetState(ComparisonMode.DEFAULT)
            kanCategoryId = null
        }

        val nudgeCategoryIds = _nudgeData.value?.comparableKanCategoryIds

        // A selected category is also reset when the nudge lists comparable categories without it,
        // e.g. 42 against [7, 9]; a null or empty list keeps the selection.
        if (isFreshNavigation &&
            currentComparison?.mode != ComparisonMode.HIDDEN &&
            currentKanCategoryId != null &&
            !nudgeCategoryIds.isNullOrEmpty() &&
            !nudgeCategoryIds.contains(currentKanCategoryId)
        ) {
            comparisonStateRepository.resetState(ComparisonMode.DEFAULT)
            kanCategoryId = null
        }

        kanCategoryId = comparison.firstCategoryId

        // Only mode and products change here, each product cut down to its vendor item id and
        // image URL.
        nudgeState.value = state.copy(
            mode = comparison.mode,
            items = comparison.selectedProducts.map {
                ComparisonProductUiModel(
                    vendorItemId = it.vendorItemId,
                    imageUrl = it.imageUrl,
                )
            },
        )
    }

    fun loadInitialData(initialData: ComparisonNudgeData) {
        // With reset set, the repository returns to DEFAULT before the new nudge data is
        // published.
        if (initialData.reset) {
            comparisonStateRepository.resetState(ComparisonMode.DEFAULT)
        }
        _nudgeData.value = initialData
    }

    fun toggleItem(action: ToggleComparisonSelectionActionData) {
        // An action lacking either id is dropped without a request.
        val vendorItemId = action.vendorItemId ?: return
        val categoryId = action.kanCategoryId ?: return
        toggleComparisonSelectionUseCase(
            vendorItemId = vendorItemId,
            kanCategoryId = categoryId,
            imageUrl = action.imageUrl,
            logging = action.logging,
        )
            .G(schedulerProvider().internalFetcherScheduler())
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                { result ->
                    if (result is ToggleComparisonSelectionUseCase.Result.CategoryMismatch) {
                        // Only a category mismatch produces an event, a one-time error snackbar;
                        // other results and errors are ignored.
                        _event.setEvent(SearchComparisonEvent.ShowErrorSnackBar)
                    }
                },
                {},
            )
    }

    fun openComparisonPage() {
        val state = nudgeState.value
        val vendorItemIds = state?.items?.map { it.vendorItemId } ?: emptyList()
        // With no selected items nothing is built or logged.
        if (vendorItemIds.isEmpty()) return

        // Items 101 and 205 give comparedVendorItemIds=101,205 on the nudge's landing base URL.
        val comparedVendorItemIds = vendorItemIds.joinToString(",")

        val landingUrl = linkParser.appendQueryParameters(
            baseUrl = _nudgeData.value?.landingBaseUrl,
            moreParams = mapOf("comparedVendorItemIds" to comparedVendorItemIds),
        )

        if (landingUrl != null) {
            // The landing URL goes inside the webview deep link as its url parameter, with native
            // loading off and the close button hidden; if either URL is null no event is sent.
            val webviewUrl = linkParser.appendQueryParameters(
                baseUrl = "coupang://webview",
                moreParams = mapOf(
                    "url" to landingUrl,
                    "disableNativeLoading" to "true",
                    "closebutton_show" to "false",
                ),
            )

            if (webviewUrl != null) {
                _event.setEvent(SearchComparisonEvent.MoveToComparisonPage(webviewUrl))
            }
        }
        // The click is logged even when no navigation event was sent.
        comparisonLogger.logComparisonProductClick("compare", comparedVendorItemIds)
    }

    fun dismissNudge() {
        // Must run first: logClose reads the close-logging data held in the nudge data that the
        // next line clears.
        logClose()
        _nudgeData.value = null
        // While the state stays HIDDEN, applyComparisonState skips its fresh-navigation resets.
        comparisonStateRepository.resetState(ComparisonMode.HIDDEN)
    }

    fun switchToComparisonMode() {
        comparisonStateRepository.updateMode(ComparisonMode.COMPARISON)
    }

    fun removeItem(vendorItemId: String) {
        comparisonStateRepository.deselectItem(vendorItemId)
        comparisonLogger.logComparisonAction("delete")
    }

    fun reportCategoryMismatch() {
        comparisonLogger.logCategoryMismatchError()
    }

    fun resetNudge() {
        // Like dismissNudge but without close logging, and the mode returns to DEFAULT instead of
        // HIDDEN.
        _nudgeData.value = null
        comparisonStateRepository.resetState(ComparisonMode.DEFAULT)
    }

    private fun logClose() {
        // Comparison mode logs a close action, default mode sends the nudge's own close click
        // logs, and any other mode or no state logs nothing.
        when (nudgeState.value?.mode) {
            ComparisonMode.COMPARISON -> comparisonLogger.logComparisonAction("close")
            ComparisonMode.DEFAULT -> ComponentLogFacade.sendClickLogs(_nudgeData.value?.closeLogging)
            else -> {}
        }
    }
}
