/*
 * Backs a category navigation screen. loadContents runs the load use case in viewModelScope and
 * maps each Loading or LoadSuccess result to a UI state. That state goes into a StateFlow that
 * starts at Loading, and any upstream error becomes a Fail state. An item click picks a navigation
 * event from the item's landing type, sends a click log, then emits the event on a SharedFlow for
 * the screen to act on. The constructor starts the latency logger, and the lifecycle hooks and
 * sendSummitTTILog record further latency points on the same interactor.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.architecture.mvp.LogLifeCycle
import com.telvilia.mobile.domain.category.domain.rluxcategorymenu.LoadRluxCategoryNavigationUseCase
import com.telvilia.mobile.domain.category.logger.CategoryMenuLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class RluxCategoryNavigationViewModel @Inject constructor(
        private val logger: CategoryMenuLogger,
        private val loadCategoryUseCase: LoadRluxCategoryNavigationUseCase,
        val latencyInteractor: LatencyInteractor
) : ViewModel(), DefaultLifecycleObserver, LogLifeCycle {

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, and with
     * collectors present emit suspends until they take it.
     */
    private val mutableEventFlow = MutableSharedFlow<RluxCategoryMenuNavigation>()
    val eventFlow = mutableEventFlow.asSharedFlow()

    /**
     * Starting at Loading means a new collector sees a state before any result arrives.
     */
    private val mutableUiState = MutableStateFlow<RluxCategoryMenuUiState>(RluxCategoryMenuUiState.Loading)
    val uiState = mutableUiState.asStateFlow()

    init {
        initLogger()
    }

    fun loadContents(
            tab: CategoryTabVO? = null,
            requestCategoryId: String? = null,
            sourceType: String? = null,
            subSourceType: String? = null
    ) {
        // Each call starts a separate collection and earlier ones are not cancelled, so
        // overlapping loads can write into the same state in turn.
        viewModelScope.launch {

            // catch only covers the use case flow and the map step above it, so an error there
            // replaces the state with Fail and ends this collection.
            loadCategoryUseCase(
                    LoadRluxCategoryNavigationUseCase.Params(
                            requestUri = tab?.requestUri,
                            requestCategoryId = requestCategoryId,
                            sourceType = sourceType,
                            subSourceType = subSourceType
                    )
            ).map { result ->
                when (result) {

                    is LoadRluxCategoryNavigationUseCase.Result.LoadSuccess -> {
                        // The page-view log is sent on every successful result, before the success
                        // state is built.
                        logSelectedTabPageView(result.tabList)
                        RluxCategoryMenuUiState.Success(
                                title = result.title,
                                firstCategoryList = result.firstCategoryList,
                                subCategoryList = result.subCategoryList,
                                rootCategory = result.rootCategory,
                                tabList = result.tabList
                        )
                    }

                    LoadRluxCategoryNavigationUseCase.Result.Loading -> RluxCategoryMenuUiState.Loading
                }
            }
                    .catch { throwable -> mutableUiState.emit(RluxCategoryMenuUiState.Fail(throwable)) }
                    .collect { state ->
                        mutableUiState.emit(state)
                    }
        }
    }

    override fun initLogger() {
        latencyInteractor.initTTILogger()
        latencyInteractor.logCreateTTILogger()
        latencyInteractor.setParamsTTILogger("RLUX", null)
    }

    fun sendSummitTTILog() {
        latencyInteractor.logSummitTTILogger()
    }

    /**
     * Only the first selected tab is logged, because the inline forEach lets return leave the
     * whole function. A null or all-unselected list logs nothing.
     */
    fun logSelectedTabPageView(list: List<CategoryTabVO>?) {
        list?.forEach() {
            if (it.isSelected) {
                logger.logPageView(it.isRlux, it.isFarfetch)
                return
            }
        }
    }



    fun onClickItem(
            vo: CategoryVO,
            fromSearch: Boolean = false,
    ) {
        viewModelScope.launch {
            // An unknown or missing landing type falls back to the deal list
            val event = when (vo.landing?.type) {
                LANDING_TYPE_SCHEME -> RluxCategoryMenuNavigation.MoveByScheme(vo, vo.landing)
                LANDING_TYPE_WEB -> RluxCategoryMenuNavigation.MoveToWebView(vo)
                // NONE yields no event, but the click is still logged below.
                LANDING_TYPE_NONE -> null
                else -> RluxCategoryMenuNavigation.MoveToDealList(vo)
            }

            // An item carrying loggingVO gets the bypass click log instead of the sub-category
            // click log.
            vo.loggingVO?.let { logger.sendClickWithBypass(it) } ?: logger.sendClickSubCategory(vo, fromSearch)
            // The event is emitted only after logging, so the click log is sent before any
            // navigation runs.
            event?.let { mutableEventFlow.emit(it) }
        }
    }

    /**
     * Destroy, pause and resume record nothing.
     */
    override fun logOnDestroy() {}

    override fun logOnPause() {}

    override fun logOnResume() {}
    override fun logOnActivityCreated() {
        latencyInteractor.logViewCreatedTTILogger()
    }

    override fun logOnStop() {
        latencyInteractor.logStopTTILogger()
    }

    fun onFirstCategoryClick(vo: CategoryVO) {
        logger.sendClickFirstCategory(vo)
    }

    fun onFirstCategoryImpression(vo: CategoryVO) {
        logger.sendImpressionFirstCategory(vo)
    }

    /**
     * Matching is exact and case-sensitive, so a type of "web" falls through to the deal list.
     */
    companion object {
        const val LANDING_TYPE_SCHEME = "SCHEME"
        const val LANDING_TYPE_WEB = "WEB"
        const val LANDING_TYPE_NONE = "NONE"
    }
}
