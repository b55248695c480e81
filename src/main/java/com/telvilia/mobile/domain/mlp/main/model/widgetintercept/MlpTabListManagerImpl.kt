/*
 * Intercepts clicks on dynamic text-tab widgets in the widget list and drives the batch preloading
 * of their placeholder widgets. run finds every DynamicTextTabEntity of the tab-list view type and
 * passes each one to handleClickedTab. That method asks markTabLoaded first, then handleBatchTabs,
 * and only then treats a pending click as a tab switch plus a scroll. The state lives on the
 * entity itself (status, batchState, clickedTabId, waitingTabId): it is changed in place, then
 * written back as a copy through the operator. UI effects such as loading, scroll policy and
 * scrolling are posted through mutableState.
 */
package com.telvilia.mobile.domain.mlp.main.model.widgetintercept

import androidx.lifecycle.MutableLiveData
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity
import com.telvilia.mobile.common.dto.widget.BatchTabState
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.extension.copyTextTab
import com.telvilia.mobile.domain.mlp.extension.getEntityKey
import com.telvilia.mobile.domain.mlp.extension.getEntityType
import com.telvilia.mobile.domain.mlp.extension.isNotLazy
import com.telvilia.mobile.domain.mlp.extension.isPendingLoad
import com.telvilia.mobile.domain.mlp.main.model.MlpNamedViewStateLiveData
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.WidgetOperatorV2
import com.telvilia.mobile.domain.mlp.main.model.WidgetScrollInfo
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract

/**
 * 本地拦截tab点击
 * 负责动态tab及预加载tab的逻辑
 */
class MlpTabListManagerImpl : WidgetOperatorV2, ViewStateHolder {

    companion object {
        const val TAG = "MlpTabListManagerImpl"
    }

    /**
     * Observers receive loading, scroll-policy, scroll and batch-loaded events from this field;
     * the code here posts them with postValue, which LiveData allows from any thread.
     */
    override var mutableState: MutableLiveData<WidgetListContract.ViewState> = MlpNamedViewStateLiveData()

    // 标记已加载完成的text tab
    private fun markTabLoaded(entity: DynamicTextTabEntity, operator: WidgetListOperator): Boolean {
        // tab已完成加载/已标记加载，不拦截
        if (entity.status == "DONE") {
            // Only a DONE entity lets handling go on to batch and click logic; every other status
            // returns true below, so handleClickedTab stops there.
            return false
        }
        if (entity.status == "LOADED") {
            // LOADED is already marked, so nothing more is written.
            return true
        }
        // tab没有DynamicTabWidget，拦截
        if (entity.textTab?.tabItems?.any {
                // A missing id is still looked up; only an async, non-lazy widget that is not yet
                // DONE counts as outstanding.
                val widget = operator.getWidget(it?.id)
                widget is AsyncWidgetEntity && widget.isNotLazy() && widget.status != "DONE"
            } != true) {
            // Reached when no tab has an outstanding widget, including when textTab or tabItems is
            // null, because a null result from any is not equal to true; the entity is rewritten
            // as LOADED and its waiting tab is cleared.
            operator.updateWidget(
                entity.copy(
                    status = "LOADED",
                    waitingTabId = null,
                )
            )
        }
        // Returns true even while widgets are outstanding, so the entity is checked again on the
        // next run.
        return true
    }

    /**
     * 预加载类型的动态tab处理
     * 当前tab添加完成之后，initial的widget添加进去，等到所有tab都添加完成以后，再加载&替换其他tab的widget
     *
     * 返回false表示无需拦截
     */
    private fun handleBatchTabs(entity: DynamicTextTabEntity, operator: WidgetListOperator): Boolean {
        // 已完成批量加载
        if (entity.batchState == BatchTabState.DONE) {
            // Once a batch is DONE, the entity falls through to plain click handling in
            // handleClickedTab.
            return false
        }
        // 取出tab下的widgets
        val widgets = entity.textTab?.tabItems?.mapNotNull { tabId ->
            val tempWidget = operator.getWidget(tabId?.id ?: "")
            (tempWidget as? AsyncWidgetEntity)?.takeIf { it.viewType == "MLP_WIDGET_BATCH_PLACE_HOLDER" }?.let {
                // A placeholder without a url gets the local empty path and is written back; the
                // list below holds that copy, not the original.
                if (it.url.isNullOrEmpty()) {
                    it.copy(url = "/local/empty_api").also { updated ->
                        operator.updateWidget(updated)
                    }
                } else it
            }
        }?.ifEmpty { null } ?: return false

        // 未进行批量加载，初始化
        if (entity.batchState == null) {
            // On the first batch visit the live entity moves to INIT before its copy is stored,
            // and hasPendingTab is reset.
            entity.batchState = BatchTabState.INIT
            operator.updateWidget(entity.copy(hasPendingTab = false))
        }
        // 1）加载首个
        if (widgets.any { widget ->
                if (widget.status == null) {
                    // Only the stored copy changes, so this widget object still has status null
                    // for the test below; because any stops at the first match, placeholders after
                    // it are not moved to INIT in this pass.
                    operator.updateWidget(widget.copy(status = "INIT"))
                }
                // Step 1 fires when some placeholder is pending load and is either READY or is the
                // tab the user clicked.
                widget.isPendingLoad() && (widget.status == "READY" ||
                        widget.getEntityKey() == entity.clickedTabId)
            }) {
            // Example: with placeholders [A, B], A is requested with notFirst false and B with
            // notFirst true; requestWidget skips any that are no longer pending.
            widgets.forEachIndexed { index, widget ->
                // 第一个widget放前台，其他放后台
                requestWidget(operator, widget, index == 0)
            }
            // 后续tab需要在首个tab处理完成后再加载
            entity.clickedTabId?.takeIf { it.isNotEmpty() }?.let {
                // The key is read before the entity is rewritten and is used for the loading
                // indicator.
                val tabIdCache = entity.getEntityKey()
                // The scroll policy is switched on here and switched back off only in step 3, once
                // every placeholder is loaded.
                mutableState.postValue(WidgetListContract.ViewState.UpdateScrollPolicy(true))
                entity.waitingTabId = entity.clickedTabId
                entity.clickedTabId = null
                // With the feature-off value set, batchState keeps its current value instead of
                // becoming CLICK_REQUEST.
                if (entity.featureOff != "featureOffBugfixTab") {
                    entity.batchState = BatchTabState.CLICK_REQUEST
                }
                operator.updateWidget(entity.copy())
                mutableState.postValue(
                    WidgetListContract.ViewState.ShowCustomLoading(tabIdCache, showMask = false, cancelable = false)
                )
            }
            // Returning true stops handleClickedTab, so the click is not also handled as a plain
            // tab switch.
            return true
        }
        // 2）其他widget等待，相当于移到队尾
        if (widgets.any { widget ->
                widget.status == "REQUEST" || widget.status == "REQUESTED"
            }) {
            // √关AA且只点击过一次，点击的tab下状态未加载完成，记录并隐藏状态
            if (entity.clickedTabId != null && (entity.waitingTabId == null || entity.featureOff != "featureOffBugfixTab")) {
                // waitingTabId keeps the first click; a later click only clears clickedTabId and
                // shows the loading again, while with the feature-off value set a later click
                // stays in clickedTabId.
                if (entity.waitingTabId == null) {
                    entity.waitingTabId = entity.clickedTabId
                }
                entity.clickedTabId = null
                operator.updateWidget(entity.copy())
                mutableState.postValue(
                    WidgetListContract.ViewState.ShowCustomLoading(
                        entity.getEntityType(),
                        showMask = false,
                        cancelable = false
                    )
                )
            }
            // Requests are still in flight, so the batch waits and is checked again on the next
            // run.
            return true
        }
        // 3）所有tab下widget处理完成
        if (widgets.all {
                it.status == "LOADED" ||
                        it.status == "DONE"
            }) {
            // Gathers the real widgets of all placeholders to find out which tabs received
            // content.
            val pendingWidgets = mutableListOf<CommonListEntity>()
            // 替换各自tab下的占位符
            widgets.forEach { widget ->
                widget.widgetList?.takeIf { it.isNotEmpty() }?.let { pendingWidgets.addAll(it) }
                operator.updateWidget(widget.copy(status = "DONE", notFirst = false))
                // Each placeholder is swapped for its own loaded widget list.
                operator.lazyReplaceWidget(widget.getEntityKey(), widget.widgetList)
            }
            val bathWidgetOperator = createWidgetListOperator(pendingWidgets)
            // 所有请求过的tab里该还是要被引导的tab
            val waitingTabIds = widgets.filter {
                // A placeholder whose type appears nowhere among the loaded widgets goes into
                // waitingTabIds, and its title is reported with OnBatchTabsLoaded.
                bathWidgetOperator.indexOf(it.getEntityType()) < 0
            }.map { it.getEntityType() }
            mutableState.postValue(WidgetListContract.ViewState.HideCustomLoading)
            mutableState.postValue(WidgetListContract.ViewState.UpdateScrollPolicy(false))
            // The title comes from the first tab item with a matching id; a non-default item or
            // missing text gives an empty title.
            val tabTitles = waitingTabIds.map { tabId ->
                entity.textTab?.tabItems?.first { tab -> tab?.id == tabId }?.let {
                    (it as? DefaultTextTabItemVO)?.data
                }?.text ?: ""
            }
            mutableState.postValue(
                WidgetListContract.ViewState.OnBatchTabsLoaded(
                    tabTitles,
                    widgets.firstOrNull()?.getEntityType(),
                )
            )
            // Set on the live entity before the copy below, so later runs return false at the top
            // of this method.
            entity.batchState = BatchTabState.DONE
            entity.waitingTabId?.let { waitingTabId ->
                if (entity.featureOff == "featureOffBugfixTab") {
                    // With the feature-off value set, the waiting tab is cleared; otherwise it
                    // stays on the entity.
                    entity.waitingTabId = null
                }
                entity.clickedTabId = null
                // 如果是加载的过程又点击tab，但当前点击的还没拉结果，需要能记录后续的操作
                val pendingTab = if (entity.featureOff != "featureOffBugfixTab") {
                    // hasPendingTab is true when the clicked tab is not one of the placeholders,
                    // e.g. waiting "C" with placeholders [A, B] gives true.
                    widgets.none { it.getEntityType() == waitingTabId }
                } else false
                operator.updateWidget(entity.copy(hasPendingTab = pendingTab))
                // 恢复滚动，滚动到tab处
                if (waitingTabId !in waitingTabIds) {
                    // Scrolls only when the clicked tab is not listed in waitingTabIds, i.e. its
                    // content did arrive.
                    mutableState.postValue(
                        WidgetListContract.ViewState.ScrollToWidgetV2(
                            WidgetScrollInfo(
                                widgetName = waitingTabId,
                                tag = waitingTabId,
                                alignTop = true
                            )
                        )
                    )
                }
            }
            return true
        }
        // Some placeholders are neither requested nor finished (for example still INIT), so
        // nothing is intercepted yet.
        return false
    }

    /**
     * 动态tab加载，根据点击事件
     */
    private fun handleClickedTab(operator: WidgetListOperator, entity: DynamicTextTabEntity?) {
        if (entity == null) {
            return
        }
        // widget 已成功加载/已被标记成功，不拦截
        if (markTabLoaded(entity, operator)) {
            return
        }
        // True means the batch logic consumed or queued the click.
        if (handleBatchTabs(entity, operator)) {
            return
        }
        // tab未点击过/点击tab已处理，不拦截
        val tabId = entity.clickedTabId ?: return
        // The click is consumed before any branch, so it is handled only once.
        entity.clickedTabId = null
        if (entity.featureOff != "featureOffBugfixTab") {
            // 根据是否需要切换tab来处理
            val tab: TextTabVO? = if (entity.batchState == BatchTabState.INIT) {
                // 预加载类型首次点击
                entity.waitingTabId = tabId
                // 切换tab
                val expectTabIndex = entity.textTab?.tabItems?.indexOfFirst {
                    it?.id == tabId
                } ?: -1
                // Example: items [x, y, z], a click on z and selected position 0 give index 2, and
                // a copy of textTab with selectedTabPosition 2 is stored; the already selected tab
                // or an unknown id gives null.
                if (expectTabIndex >= 0 && expectTabIndex != entity.textTab?.selectedTabPosition) {
                    entity.textTab?.copyTextTab()?.also {
                        it.selectedTabPosition = expectTabIndex
                    }
                } else null
            } else null
            if (tab != null) {
                operator.updateWidget(entity.copy(textTab = tab))
            } else {
                // When this is not a first preload click or no switch is needed, waitingTabId is
                // cleared.
                entity.waitingTabId = null
                operator.updateWidget(entity.copy())
            }
        } else {
            operator.updateWidget(entity.copy())
        }
        // Every consumed click ends with a smooth scroll to the clicked tab's widget, aligned to
        // the top.
        mutableState.postValue(
            WidgetListContract.ViewState.ScrollToWidgetV2(
                WidgetScrollInfo(
                    widgetName = tabId,
                    smoothScroll = true,
                    tag = tabId,
                    alignTop = true,
                ),
                true
            )
        )
    }

    private fun requestWidget(operator: WidgetListOperator, widget: AsyncWidgetEntity, foreground: Boolean) {
        // Only pending placeholders move to REQUEST, and notFirst marks the background ones.
        if (!widget.isPendingLoad()) return
        operator.updateWidget(widget.copy(status = "REQUEST", notFirst = !foreground))
    }

    override fun run(widgetListOperator: WidgetListOperator) {
        // Entities of the tab-list view type that are not DynamicTextTabEntity are skipped.
        widgetListOperator.getWidgetListByViewType(CommonViewType.WIDGET_TAB_LIST.value())
            ?.filterIsInstance<DynamicTextTabEntity>()?.forEach { tabEntity ->
                handleClickedTab(widgetListOperator, tabEntity)
            }
    }

    override fun clear() {
        TODO("Not yet implemented")
    }
}
