/*
 * Keeps a tab-strip entity in step with the widget list around it. When widgets load,
 * onWidgetLoaded works out which tab labels to show and may switch the screen to a fallback view
 * state. When the user scrolls, onWidgetVisible maps the visible widgets to a tab and returns a
 * copy with that tab selected. Both return a new entity only when something changed, and null
 * otherwise. View states go out through the delegated mutableState, and a pending waitingTabId can
 * hold back tab selection until batch content loads.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.common.dto.widget.BatchTabState
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.copyTextTab
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.extension.isPlaceholderOrLoaded
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

class WidgetTabListObserverProxy: WidgetObserverProxy, ViewStateHolder by ViewStateHolderImpl() {
    private val batchTabEnabled = MlpConfig.isBatchTabEnabled()

    companion object {
        private val logTag = WidgetTabListObserverProxy::class.java.simpleName
    }

    override fun onWidgetLoaded(widgetList: List<CommonListEntity>, observer: CommonListEntity): CommonListEntity? {
        if (observer is DynamicTextTabEntity && observer.commonViewType == CommonViewType.WIDGET_TAB_LIST) {
            val visibleLabelIndex = mutableListOf<Int>()
            var usedTabCount = 0
            // A tab counts as used when its widget is missing, is a plain widget, or is an async
            // widget with status DONE. It counts as visible when the widget is a plain widget, or
            // an async widget that the observer reports as placeholder or loaded. For tabs a, b
            // and c, where a has no widget, b is a plain widget and c is a pending async widget,
            // usedTabCount ends at 2.
            observer.textTab?.tabItems?.let {
                val operator = widgetList.createWidgetListOperator()
                it.forEachIndexed { tabIndex, tabItem ->
                    val widget = operator.getWidget(tabItem?.id)
                    when {
                        widget is AsyncWidgetEntity -> {
                            if (widget.status == "DONE") {
                                usedTabCount++
                            }
                            if (observer.isPlaceholderOrLoaded(widget)) {
                                visibleLabelIndex.add(tabIndex)
                            }
                        }
                        widget != null -> {
                            visibleLabelIndex.add(tabIndex)
                            usedTabCount++
                        }
                        else -> {
                            usedTabCount++
                        }
                    }
                }
            }
            if (MlpConfig.isTabFallbackEnabled()) {
                // The fallback is used only when every tab is used and none is visible. If
                // tabItems is null, the size check fails. Clearing fallback in the copy keeps a
                // later pass over that copy from posting it again.
                if (!observer.fallback.isNullOrEmpty() && visibleLabelIndex.isEmpty() && observer.textTab?.tabItems?.size == usedTabCount) {
                    L.b(logTag, "All tabs are loaded, $observer")
                    mutableState.postValue(WidgetListContract.ViewState.Fallback(observer.fallback))
                    return observer.copy(visibleLabels = visibleLabelIndex, fallback = null)
                }
            }
            // Lists compare by content, so an unchanged set of indexes returns null.
            if (visibleLabelIndex != observer.visibleLabels) {
                return observer.copy(visibleLabels = visibleLabelIndex)
            }
        }
        return null
    }

    override fun onWidgetVisible(widgetList: List<CommonListEntity>, visibleWidgets: List<CommonListEntity>, observer: CommonListEntity): CommonListEntity? {
        if (observer !is DynamicTextTabEntity) {
            return null
        }
        // With position mapping on, widgets without an entity type are skipped. Otherwise only the
        // first visible widget counts, and if it has no type the call ends.
        val typeString = if (MlpConfig.isTabPositionMappingEnabled()) {
            val firstVisible = visibleWidgets.firstOrNull {
                !it.getEntityType().isNullOrEmpty()
            }
            firstVisible?.getEntityType()
        } else {
            visibleWidgets.firstOrNull()?.getEntityType()
        }
        if (typeString.isNullOrEmpty()) {
            return null
        }
        // The mapped lookup can also resolve widgets that sit under a tab. The plain lookup
        // matches the type against tab ids directly and gives -1 when nothing matches.
        val selectedTabIndex = if (MlpConfig.isTabPositionMappingEnabled()) {
            val tabIdList = observer.textTab?.tabItems?.map { it?.id }
            widgetList.findTabPosition(typeString, tabIdList)
        } else {
            observer.textTab?.tabItems?.indexOfFirst { it?.id == typeString } ?: -1
        }
        // WAITING keeps the current tab while batch content is pending. Any other result falls
        // through to normal selection.
        if (observer.featureOff != "featureOffBugfixTab") {
            when(adjustBatchTabIndex(observer, visibleWidgets, selectedTabIndex)) {
                BatchTabIndexAdjustAction.UPDATE -> {
                    return observer.copy()
                }
                BatchTabIndexAdjustAction.WAITING -> {
                    return null
                }
                else -> {
                    // pass
                }
            }
        }
        // A negative index means no tab matched, so the selection stays as it is.
        if (selectedTabIndex >= 0 && selectedTabIndex != observer.textTab?.selectedTabPosition) {
            L.b(logTag, "selectedTabPosition changed, $selectedTabIndex")
            val newTextTab = observer.textTab?.copyTextTab()?.apply {
                this.selectedTabPosition = selectedTabIndex
            }
            return observer.copy(textTab = newTextTab)
        }
        return null
    }

    override fun clear() {}

    enum class BatchTabIndexAdjustAction {
        UPDATE,
        WAITING
    }

    /**
     * Does nothing unless a waitingTabId is pending, and a click request passes straight through.
     * When the selected tab reaches the waiting id, a scroll is posted and the id is cleared on
     * the observer itself. Selection waits while a visible batch placeholder is not DONE, or while
     * loading is on and a visible widget still has the waiting id as its type. Otherwise the id is
     * cleared.
     */
    private fun adjustBatchTabIndex(observer: DynamicTextTabEntity, visibleWidgets: List<CommonListEntity>, selectedTabIndex: Int): BatchTabIndexAdjustAction? = // return action to decide continue or return
        if (observer.waitingTabId != null) {
            if (observer.batchState == BatchTabState.CLICK_REQUEST) {
                null
            } else if (observer.textTab?.tabItems?.getOrNull(selectedTabIndex)?.id == observer.waitingTabId) {
                L.b(logTag, "reach waitingTabId:${observer.waitingTabId} for adjust tab")
                mutableState.postValue(WidgetListContract.ViewState.ScrollToWidgetV2(WidgetScrollInfo(observer.waitingTabId.orEmpty(), replaceWithDefaultScroll = true, id = observer.waitingTabId.orEmpty(), isBatchTab = true), false))
                observer.waitingTabId = null
                null
            } else if (visibleWidgets.any {
                    it is AsyncWidgetEntity && it.getViewTypeName() == "MLP_WIDGET_BATCH_PLACE_HOLDER" && it.status != "DONE"
                }) {
                L.b(logTag, "Wait for batchTab when adjust tab")
                BatchTabIndexAdjustAction.WAITING
            } else if (observer.enableLoading && observer.featureOff != "featureOffBugfixTab" && (visibleWidgets.isNotEmpty() && visibleWidgets.any { it.getEntityType() == observer.waitingTabId})) {
                BatchTabIndexAdjustAction.WAITING
            } else {
                observer.waitingTabId = null
                L.b(logTag, "no visible batchTab, clear waitingTabId when adjust tab")
                null
            }
        } else {
            null
        }

    /**
     * A direct hit in tabIdList wins. Otherwise the list is walked in order, and lastIndex stays
     * one past the highest tab header index seen so far. For ids A, B, C and entity types A, x, B,
     * y, the type y returns 1. If the match comes before any header, the walk goes on to the next
     * header, so types y, A give 0.
     */
    private fun List<CommonListEntity>.findTabPosition(typeString: String?, tabIdList: List<String?>?): Int {
        if (tabIdList.isNullOrEmpty()) {
            return -1
        }
        val currentIndex = tabIdList.indexOf(typeString)
        if (currentIndex >= 0) {
            return currentIndex
        }
        // Empty ids are left out, and a repeated id keeps its last index.
        val tabIdIndexMap by lazy {
            mutableMapOf<String, Int>().apply {
                tabIdList.forEachIndexed { index, s ->
                    s?.nullIfEmpty()?.let {
                        this[it] = index
                    }
                }
            }
        }
        var lastIndex = 0
        var indexFound = false
        forEach { entity ->
            val entityType = entity.getEntityType()
            tabIdIndexMap[entityType]?.also {
                // lastIndex never goes down, so a lower tab header that appears later does not
                // move the result back.
                if (lastIndex <= it) {
                    lastIndex = it + 1
                }
            }
            if (!indexFound &&  typeString == entityType) {
                indexFound = true
            }
            if (indexFound && lastIndex > 0) {
                return lastIndex - 1
            }
        }
        // Reached when typeString never appears, or when no tab header is met at or after it.
        return -1
    }
}
