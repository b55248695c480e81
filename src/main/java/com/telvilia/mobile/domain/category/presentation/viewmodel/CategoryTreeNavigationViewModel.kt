/*
 * Drives a category menu screen. It loads the category tree through a use case into a StateFlow of
 * Loading, Success and Fail states, turns item clicks into one-shot navigation events on a
 * SharedFlow, and forwards impressions and clicks to the logger. Scroll state reported by the UI
 * is kept in scrollInfo and copied into each Success state, so a reload without refresh restores
 * the lists where they were. On each resume it logs a page view and drains the web events stored
 * since then; a login change or a loyalty event reloads the tree with refresh set. The web event
 * subscription starts only after a response asks for it and is dropped in onCleared.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.IWebEventStore
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType.LOYALTY_REFRESH
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType.LOYALTY_ROCKETPAY_COMPLETE
import com.telvilia.mobile.common.event.webevent.RocketPayCompleteWebEvent
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.category.domain.categorymenu.LoadCategoryTreeNavigationUseCase
import com.telvilia.mobile.domain.category.logger.CategoryMenuLogger
import com.telvilia.mobile.network.core.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Because it is a DefaultLifecycleObserver, onResume runs only once the class is added as an
 * observer of some lifecycle.
 */
@HiltViewModel
class CategoryTreeNavigationViewModel @Inject constructor(
    private val logger: CategoryMenuLogger,
    private val loadCategoryUseCase: LoadCategoryTreeNavigationUseCase,
    private val webEventStore: IWebEventStore,
    private val deviceUser: DeviceUser,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * These are the landing types matched in onClickItem; any other type, including a null
     * landing, falls to the deal-list branch.
     */
    companion object {
        const val LANDING_TYPE_SCHEME = "SCHEME"
        const val LANDING_TYPE_WEB = "WEB"
    }

    /**
     * Stays null until subscribeWebEvents runs. It is the guard against subscribing twice and the
     * key used to drain and to unsubscribe.
     */
    private var webEventId: IWebEventId? = null
    /**
     * Holds the login flag as of construction or of the last change found by checkLoginChanged.
     */
    private var isLoggedIn: Boolean = deviceUser.isCoupangLogin

    /**
     * With no replay or buffer, emit waits for active collectors, and an event emitted while
     * nothing collects is lost.
     */
    private val _events = MutableSharedFlow<CategoryMenuNavigation>()
    val events: SharedFlow<CategoryMenuNavigation> = _events.asSharedFlow()

    /**
     * Starts in Loading, and loadContents fetches only while the state is not Success.
     */
    private val _uiState = MutableStateFlow<CategoryMenuUiState>(CategoryMenuUiState.Loading)
    val uiState: StateFlow<CategoryMenuUiState> = _uiState.asStateFlow()

    /**
     * Not observable by itself; the UI sees it only as part of a Success state.
     */
    private var scrollInfo = CategoryMenuScrollInfo()

    fun updateScrollInfo(
        isServiceContainerExpanded: Boolean? = null,
        selectedCategoryId: String? = null,
        firstListScrollPosition: Int? = null,
        firstListScrollOffset: Int? = null,
        subListScrollPosition: Int? = null,
        subListScrollOffset: Int? = null
    ) {
        // A null argument keeps the current value, so callers pass only what changed. For example,
        // updateScrollInfo(subListScrollPosition = 3) leaves the selected category and first-list
        // scroll untouched. No field can be cleared back to null this way.
        scrollInfo = scrollInfo.copy(
            isServiceContainerExpanded = isServiceContainerExpanded ?: scrollInfo.isServiceContainerExpanded,
            selectedCategoryId = selectedCategoryId ?: scrollInfo.selectedCategoryId,
            firstListScrollPosition = firstListScrollPosition ?: scrollInfo.firstListScrollPosition,
            firstListScrollOffset = firstListScrollOffset ?: scrollInfo.firstListScrollOffset,
            subListScrollPosition = subListScrollPosition ?: scrollInfo.subListScrollPosition,
            subListScrollOffset = subListScrollOffset ?: scrollInfo.subListScrollOffset
        )
    }

    // Returns true when the login state differs from the last seen one, and remembers the new state.
    private fun checkLoginChanged(): Boolean {
        val changed = isLoggedIn != deviceUser.isCoupangLogin
        if (changed) {
            isLoggedIn = deviceUser.isCoupangLogin
        }
        return changed
    }

    /**
     * True only for a pay-completion event whose parsed kind is one of the four listed, a failed
     * card application included, so each of these outcomes reloads the tree.
     */
    private fun isRocketPayCompleted(event: WebEvent) =
        event.eventName == LOYALTY_ROCKETPAY_COMPLETE.value &&
                RocketPayCompleteWebEvent.from(event).let {
                    it == RocketPayCompleteWebEvent.CARD_ISSUANCE_AND_REGISTRATION_COMPLETED ||
                            it == RocketPayCompleteWebEvent.CARD_ISSUANCE_COMPLETED ||
                            it == RocketPayCompleteWebEvent.CARD_APPLICATION_COMPLETED ||
                            it == RocketPayCompleteWebEvent.CARD_APPLICATION_FAILED
                }

    /**
     * Returns before the login check while no subscription exists, so isLoggedIn keeps its old
     * value until a later resume compares it.
     */
    private fun handleWebEvents() {
        val id = webEventId ?: return
        // Reading clears the store's list for this id, so queued events cause at most one reload.
        val events = webEventStore.getAndClearWebEventList(id)
        // A login change alone forces a reload, even when no events are queued.
        var refresh = checkLoginChanged()
        for (event in events) {
            if (event.eventName == LOYALTY_REFRESH.value
                || event.eventName == LOYALTY_REFRESH_OPTIONAL.value
                || event.eventName == LOYALTY_REGISTER_SUCCESS.value
                || isRocketPayCompleted(event)
            ) {
                refresh = true
                // One matching event is enough; the rest are already cleared from the store.
                break
            }
        }
        if (refresh) {
            // Loading must be set first, because loadContents skips the fetch while the state is
            // Success and would only copy scroll info.
            _uiState.value = CategoryMenuUiState.Loading
            loadContents(true)
        }
    }

    private fun subscribeWebEvents() {
        // Each successful load with a web event config calls this, but only the first one
        // subscribes.
        if (webEventId != null) return

        val id = webEventStore.newId()
        webEventStore.subscribeWebEvents(
            id,
            LOYALTY_REFRESH.value,
            LOYALTY_REFRESH_OPTIONAL.value,
            LOYALTY_REGISTER_SUCCESS.value,
            LoyaltyWebEventType.LOYALTY_ROCKETPAY_COMPLETE.value
        )
        webEventId = id
    }

    /**
     * When the state is already Success, it copies the latest scrollInfo into it and makes no
     * request. Otherwise it collects the use case flow and mirrors each result into uiState. Every
     * call launches its own coroutine, so overlapping calls can collect at the same time.
     */
    fun loadContents(refresh: Boolean = false) {
        viewModelScope.launch {
            val currentState = _uiState.value
            if (currentState is CategoryMenuUiState.Success) {
                _uiState.update {
                    currentState.copy(
                        scrollInfo = scrollInfo
                    )
                }
            } else {
                loadCategoryUseCase(Unit)
                    .map {
                        when (it) {
                            NetworkResult.Loading ->
                                CategoryMenuUiState.Loading

                            is NetworkResult.Success -> {
                                // Casts the Success payload to the use case's Response type.
                                val response = it.value as LoadCategoryTreeNavigationUseCase.Response
                                if (response.hasWebEventConfig) {
                                    subscribeWebEvents()
                                }

                                // A refresh drops the saved scroll position so the new tree opens
                                // at its start, and isRefresh tells the UI which case it got.
                                if (refresh) {
                                    scrollInfo = CategoryMenuScrollInfo()
                                }
                                // An impression is logged for every successful response, refreshes
                                // included.
                                logger.sendImpressionWithBypass(response.logging)

                                CategoryMenuUiState.Success(
                                    scrollInfo = scrollInfo,
                                    title = response.title,
                                    services = response.serviceList,
                                    firstCategories = response.firstCategoryList,
                                    secondCategories = response.subCategoryList,
                                    isRefresh = refresh
                                )
                            }

                            is NetworkResult.Error ->
                                CategoryMenuUiState.Fail(it.throwable)
                        }
                    }
                    .catch { _uiState.emit(CategoryMenuUiState.Fail(it)) }
                    .collect { _uiState.emit(it) }
            }
        }
    }

    fun logHeaderImpression(vo: CategoryVO) {
        // The block also runs when the header or logo is missing, and then both logger calls
        // receive null logging.
        vo.header?.plpHeaderLogo.let {
            logger.sendImpressionWithBypass(it?.logging)
            logger.sendABTrackingWithBypass(it?.logging)
        }
    }

    fun reportPageRenderingTime(renderingTime: Long) {
        logger.sendPageRenderingTime(renderingTime)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes only if a subscription was ever made.
        webEventId?.let(webEventStore::unsubscribeAllWebEvents)
    }

    override fun onResume(owner: LifecycleOwner) {
        logger.logPageView()
        // The page view is logged before web events are drained, so every resume logs one page
        // view even when nothing reloads.
        handleWebEvents()
    }

    /**
     * With handleFooter set, the footer's landing and logging are used, and a missing footer gives
     * a null landing that routes to the fallback branch. handleDefault controls the default click
     * log, and in the fallback branch it also decides whether any event is emitted.
     */
    fun onClickItem(vo: CategoryVO, handleFooter: Boolean = false, handleDefault: Boolean = true) {
        viewModelScope.launch {
            val (landingBase, logging) = if (handleFooter) {
                vo.footer?.data?.let { it.landing to it.logging } ?: (null to null)
            } else {
                vo.landing to vo.loggingVO
            }

            val event = when (landingBase?.type) {
                LANDING_TYPE_WEB -> {
                    logger.sendClickWithBypass(logging)
                    if (logging == null && handleDefault) {
                        logger.logClickDefault(vo)
                    }
                    CategoryMenuNavigation.MoveToWebView(vo)
                }

                LANDING_TYPE_SCHEME -> {
                    logger.sendClickWithBypass(logging)
                    // With the A/B check on, the default click log is also written when logging
                    // exists but has no click log. With the check off, it is written only when
                    // logging is absent.
                    if (CommonABTestMap.isClickLogCheckEnabled()) {
                        if ((logging == null || !logging.hasClickLog()) && handleDefault) {
                            logger.logClickDefault(vo)
                        }
                    } else {
                        if (logging == null && handleDefault) {
                            logger.logClickDefault(vo)
                        }
                    }
                    CategoryMenuNavigation.MoveByScheme(vo, landingBase)
                }

                else -> {
                    // For example, a null landing type with handleDefault false logs nothing and
                    // emits no event.
                    if (handleDefault) {
                        if (CommonABTestMap.isClickLogCheckEnabled()) {
                            logging?.let { logger.sendClickWithBypass(it) }
                            if (logging == null || !logging.hasClickLog()) {
                                logger.logClickDefault(vo)
                            }
                        } else {
                            if (logging != null) {
                                logger.sendClickWithBypass(logging)
                            } else {
                                logger.logClickDefault(vo)
                            }
                        }
                        CategoryMenuNavigation.MoveToDealList(vo)
                    } else {
                        null
                    }
                }
            }

            // Only a null event skips emission, and that happens only in the fallback branch.
            if (event != null) {
                _events.emit(event)
            }
        }
    }

    /**
     * This and the report functions after it only forward to the logger and change no state.
     */
    fun reportClickFirstCategory(vo: CategoryVO) {
        logger.sendClickFirstCategory(vo)
    }

    fun reportImpressionFirstCategory(vo: CategoryVO) {
        logger.sendImpressionFirstCategory(vo)
    }

    fun reportImpressionItem(vo: CategoryVO) {
        logger.sendImpressionWithBypass(vo.loggingVO)
    }

    fun reportImpressionTheme(vo: CategoryVO) {
        logger.sendImpressionTheme(vo)
    }

    fun reportClickThemeMore() {
        logger.sendClickThemeMore()
    }
}
