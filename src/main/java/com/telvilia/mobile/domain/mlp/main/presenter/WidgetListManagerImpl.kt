/*
 * Keeps a mutable, in-memory list of widget entities for a list screen and publishes it as
 * LiveData. Every mutator edits the lazily created list in place and then calls
 * notifyWidgetUpdated. That method runs the pre-update processor over the list, hands the result
 * to the widget observer and schedules updateUi through a LastUpdater on a main-looper Handler.
 * updateUi copies the list, lets the optional uiProcessor transform it and writes it to
 * mutableState. Visibility callbacks record the first and last visible widget types, and
 * onVisibilityChanged turns them into the slice of visible widgets for the observer.
 */
package com.telvilia.mobile.domain.mlp.main.presenter

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CouponEntity
import com.telvilia.mobile.common.dto.widget.CouponGroupEntity
import com.telvilia.mobile.common.dto.widget.PinGroupEntity
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.dto.widget.WidgetPinInfo
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.domain.mlp.common.LastUpdater
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.local.WidgetHiddenEntity
import com.telvilia.mobile.domain.mlp.extension.entityKey
import com.telvilia.mobile.domain.mlp.extension.entityType
import com.telvilia.mobile.domain.mlp.extension.isSameItem
import com.telvilia.mobile.domain.mlp.extension.mergeLiveData
import com.telvilia.mobile.domain.mlp.extension.mergeProductVitamin
import com.telvilia.mobile.domain.mlp.main.model.WidgetLisPreUpdateProcessor
import com.telvilia.mobile.domain.mlp.main.model.WidgetListManager
import com.telvilia.mobile.domain.mlp.main.model.WidgetListProcessor
import com.telvilia.mobile.domain.mlp.main.model.WidgetObserver
import com.telvilia.mobile.domain.mlp.main.model.WidgetObserverImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

/**
 * A null cluc means no WidgetObserver is built, so observer notifications and its merged state are
 * skipped.
 */
class WidgetListManagerImpl(
    cluc: CommonListUseCase?,
    private val uiProcessor: WidgetListProcessor?,
    preUpdateProcessor: WidgetListProcessor?
) : WidgetListManager {
    /**
     * Emits from mutableState, from the pre-update processor's state and, when an observer exists,
     * from the observer's state.
     */
    override val state: LiveData<WidgetListContract.ViewState.UpdateWidgetList>

    /**
     * Falls back to WidgetLisPreUpdateProcessor, so a pre-update pass always runs even when the
     * caller passes null.
     */
    private val preUpdateProcessor: WidgetListProcessor =
        preUpdateProcessor ?: WidgetLisPreUpdateProcessor()
    private val widgetListLazy: Lazy<ArrayList<CommonListEntity>>

    /**
     * updateUi is called through this updater, and mutableState.value must be set on the main
     * thread.
     */
    private val uiUpdater =
        LastUpdater(Handler(Looper.getMainLooper()), this::updateUi)
    private val visibilityUpdater =
        LastUpdater(Handler(Looper.getMainLooper()), this::onVisibilityChanged)

    /**
     * Every use of the observer is null-safe, so the manager works without a CommonListUseCase.
     */
    private val widgetObserver: WidgetObserver? = cluc?.let {
        WidgetObserverImpl(
            cluc,
            this
        )
    }

    private val mutableState = MutableLiveData<WidgetListContract.ViewState.UpdateWidgetList>()

    /**
     * These hold entityType values, not indices. onVisibilityChanged starts collecting at the
     * first and stops scanning at the last.
     */
    private var lastVisibleWidgetId: String? = null
    private var firstVisibleWidgetId: String? = null

    /**
     * Visible widgets of the last visibility update, used to skip unchanged updates
     */
    private var lastVisibleWidgets: List<CommonListEntity>? = null


    init {
        widgetListLazy = lazy {
            createWidgetList()
        }

        // The inner merge combines local and pre-update states, and the outer merge adds the
        // observer state, which may be null.
        state = mergeLiveData(
            mergeLiveData(mutableState, this.preUpdateProcessor.state),
            widgetObserver?.state
        )
    }

    /**
     * Returns a copy of the group with the matching coupon replaced, or removed when the new item
     * is hidden. Returns null when the item is not a coupon or no coupon matches. Example: group
     * [A,B,C] and item B' (same item as B, new content) gives [A,B',C], or [A,C] if B' is hidden.
     */
    private fun updateCouponInGroup(
        group: CouponGroupEntity,
        item: CommonListEntity
    ): CouponGroupEntity? {
        if (item !is CouponEntity) {
            return null
        }

        var index = -1
        val groupList = group.entityList
        val size = groupList.size

        for (i in 0 until size) {
            // Every entry of the group is cast to CouponEntity.
            val coupon = groupList[i] as CouponEntity
            // An identical coupon does not count as a match, so an unchanged item leaves the group
            // untouched and null is returned.
            if (item.isItemSameWith(coupon)
                && !item.isContentSameWith(coupon)
            ) {
                index = i
                break
            }
        }

        if (index < 0) {
            return null
        }

        val newCouponGroupEntityList = groupList.toMutableList().apply {
            if (item.hidden) removeAt(index)
            else set(index, item)
        }
        // The original group is not modified. The caller puts the copy into the list slot.
        return group.copy(entityList = newCouponGroupEntityList)
    }

    private val widgetList: MutableList<CommonListEntity>
        get() = widgetListLazy.value

    /**
     * The processor's output replaces the list's contents, not the list object, so the lazy holder
     * keeps the same instance. The comparison is list equality, so an equal result causes no
     * rewrite.
     */
    private fun notifyWidgetUpdated(delayMillis: Long) {
        L.log(TAG, "notifyWidgetUpdated")
        preUpdateProcessor?.let { processor ->
            val newList = processor.processWidgetList(widgetList)
            if (newList != widgetList) {
                L.log(TAG, "WidgetList Changed Before ui Update")
                widgetList.clear()
                widgetList.addAll(newList)
            }
        }
        widgetObserver?.onWidgetLoaded(widgetList)
        uiUpdater.postDelayed(delayMillis)
    }

    private fun matchesWidget(targetWidget: CommonListEntity, otherItem: CommonListEntity): Boolean {
        return targetWidget.isSameItem(otherItem)
    }

    private fun matchesWidgetId(widgetId: String, otherItem: CommonListEntity): Boolean {
        return otherItem.entityType == widgetId
    }

    /**
     * Scans only top-level widgets in order, and the first match wins. Returns the index and the
     * entity to store there, or null for a null update or no match.
     */
    private fun findUpdatableWidget(
        updatePart: CommonListEntity?,
        widgetList: List<CommonListEntity>
    ): Pair<Int, CommonListEntity>? {
        if (updatePart == null) {
            return null
        }
        var index = -1
        var newWidget: CommonListEntity? = null
        val n = widgetList.size

        for (i in 0 until n) {
            val widget = widgetList[i]
            if (widget is MixedProductGroupEntity) {
                // For mixed groups the existing group object is marked dirty and returned
                // unchanged. A match is either the group itself, when the flag allows it, or a
                // group whose products contain the update.
                if (MlpConfig.isMixedGroupSelfUpdateEnabled() && widget == updatePart) {
                    index = i
                    newWidget = widget.apply { dirtyFlag = true }
                    break
                }
                val products = widget.entityList
                if (products?.contains(updatePart) == true) {
                    index = i
                    newWidget = widget.apply { dirtyFlag = true }
                    break
                }
            } else if (widget is ProductVitaminEntity) {
                if (widget.isItemSameWith(updatePart)) {
                    index = i
                    newWidget = widget.apply { dirtyFlag = true }
                    break
                }
            } else if (widget is ProductWidgetEntity) {
                // A merge by mergeProductVitamin is tried first. Only if it gives null is the
                // wrapped product compared, and then the widget is copied with the update as its
                // product.
                val mergedWidget = (updatePart as? ProductVitaminEntity)?.let { mergeProductVitamin(widget, it) }
                if (mergedWidget != null) {
                    index = i
                    newWidget = mergedWidget
                    break
                }
                if (widget.product?.isItemSameWith(updatePart) == true) {
                    index = i
                    newWidget =
                        widget.copy(product = updatePart as? ProductVitaminEntity).apply { dirtyFlag = true }
                    break
                }
            } else if (widget is CouponGroupEntity) {
                val newCouponGroup = updateCouponInGroup(widget, updatePart)
                if (newCouponGroup != null) {
                    index = i
                    newWidget = newCouponGroup
                    break
                }
            } else if (widget is UpdatableItem
                && widget.isItemSameWith(updatePart)
            ) {
                index = i
                newWidget = updatePart
                break
            }
        }

        return if (newWidget != null) index to newWidget else null
    }

    private fun updateUi() {
        L.log(TAG, "updateUi")
        // getWidgets returns a copy, so the UI processor never sees the internal list. A null
        // processor result keeps the copy.
        var list: List<CommonListEntity> = getWidgets()
        uiProcessor?.let { processor ->
            processor.processWidgetList(list)?.let { list = it }
        }
        mutableState.value = WidgetListContract.ViewState.UpdateWidgetList(list)
    }

    /**
     * Example: types [A,B,B,C,D] with first=B and last=C give visible [B,C]. The second B is
     * skipped as a repeated type. If the last type appears before the first, the scan stops with
     * nothing visible. If the last type is absent, the scan runs to the end.
     */
    private fun onVisibilityChanged() {
        L.log(TAG, "onWidgetVisibilityChanged")
        val visibleTypeList = HashSet<String>()
        val visibleItems = mutableListOf<CommonListEntity>()
        var isVisible = false
        for (item in widgetList) {
            val entityType = item.entityType
            if (visibleTypeList.contains(entityType)) {
                continue
            }
            if (!isVisible && entityType == firstVisibleWidgetId) {
                isVisible = true
            }

            if (isVisible) {
                visibleTypeList.add(entityType)
                visibleItems.add(item)
            }

            if (entityType == lastVisibleWidgetId) {
                break
            }
        }

        // In immediate mode an unchanged visible slice returns early, compared by list equality
        // against the previous one.
        if (MlpConfig.isImmediateWidgetVisibilityEnabled()) {
            if (visibleItems == lastVisibleWidgets) return
            lastVisibleWidgets = visibleItems
        }
        val widgetUpdated = widgetObserver?.onWidgetVisible(widgetList, visibleItems) ?: false

        // In immediate mode the list is renotified only when the observer reports an update, while
        // the delayed mode always notifies.
        if (MlpConfig.isImmediateWidgetVisibilityEnabled() && !widgetUpdated) return

        notifyWidgetUpdated(0L)
    }

    override fun addWidgets(widgets: List<CommonListEntity>) {
        L.log(TAG, "addWidgets $widgets")
        if (MlpConfig.isAdzerkTrackingEnabled()) {
            AdzerkTrackingLogFacade.reportAdzerkLogs(widgets)
        }
        // New widgets go at the end of the list.
        widgetList.addAll(widgets)

        notifyWidgetUpdated(0L)
    }

    /**
     * Empties the list without publishing, and cancels any pending UI update.
     */
    override fun clear() {
        widgetObserver?.clear()
        uiUpdater.cancel()
        widgetList.clear()
    }

    override fun clearWidgets() {
        L.log(TAG, "clearWidgets")
        widgetList.clear()
        notifyWidgetUpdated(0L)
    }

    override fun getWidget(widgetId: String): CommonListEntity? {
        // Returns the first widget whose entityType equals the id.
        return widgetList.firstOrNull { matchesWidgetId(widgetId, it) }
    }

    override fun getWidgets(): List<CommonListEntity> {
        return ArrayList(widgetList)
    }

    /**
     * Swaps the widget for a WidgetHiddenEntity wrapper in the same slot. An unknown id or an
     * already wrapped widget is a no-op.
     */
    override fun hideWidget(widgetId: String?) {
        if (widgetId.isNullOrEmpty()) {
            return
        }
        val index = widgetList.indexOfFirst { it.entityType == widgetId }
        if (index < 0) {
            return
        }

        val originalWidget = widgetList[index]
        if (originalWidget is WidgetHiddenEntity) {
            return
        }

        widgetList[index] = WidgetHiddenEntity(originalWidget)
        notifyWidgetUpdated(0L)
    }


    /**
     * A null start or end is recorded as a null type id.
     */
    override fun onWidgetVisible(start: CommonListEntity?, end: CommonListEntity?) {
        val startWidgetId = start?.entityType
        val endWidgetId = end?.entityType
        L.log(TAG, "onWidgetVisible, $startWidgetId, $endWidgetId")
        val first = if (firstVisibleWidgetId != startWidgetId) {
            firstVisibleWidgetId = startWidgetId
            true
        } else false

        val last = if (lastVisibleWidgetId != endWidgetId) {
            lastVisibleWidgetId = endWidgetId
            true
        } else false

        // Immediate mode recomputes visibility synchronously on every call. Otherwise a delayed
        // recompute is scheduled only when either end changed.
        if (MlpConfig.isImmediateWidgetVisibilityEnabled()) {
            onVisibilityChanged()
        } else if (first || last) {
            visibilityUpdater.postDelayed(WIDGET_VISIBLE_UPDATE_DELAY_MS)
        }
    }

    /**
     * Keeps widgets up to and including widgetId, replaces everything after it with newWidgets
     * that are not already kept, and rebuilds one top pin group at the front.
     */
    override fun refreshBelowWidgets(
        widgetId: String,
        newWidgets: List<CommonListEntity>
    ) {
        val widgetListOperator = createWidgetListOperator(widgetList)
        val index = widgetListOperator.indexOf(widgetId)
        if (index < 0) {
            return
        }

        val existingPinIndex = widgetListOperator.indexOf("MLP_TOP_PIN_LIST")
        val existingPin = widgetListOperator.getWidget("MLP_TOP_PIN_LIST")
        if (existingPin != null) {
            widgetListOperator.lazyRemoveWidget(existingPin)
        }
        val existingPinGroup = existingPin as? PinGroupEntity

        // The removed pin no longer takes a slot, so the cut-off moves back by one when it sat
        // before the target. Example: [PIN,A,B,C] with target B (index 2) gives keepEnd 1, and the
        // slice is [A,B].
        val keepEnd = if (existingPinIndex in 0..index) {
            index - 1
        } else {
            index
        }
        val originalList = widgetListOperator.commitChanges().subList(0, keepEnd + 1)

        // Keys of the kept widgets, used to drop duplicates from the incoming list.
        val entitiesOfOriginal = mutableSetOf<String>().apply {
            originalList.forEach { add(it.entityKey) }
        }

        val filteredNewWidgets = ArrayList(newWidgets)
        var newPin: PinGroupEntity? = null

        // Iterates backwards so that each removeAt(i) on the copy still hits the element at the
        // same index in newWidgets.
        for (i in newWidgets.size - 1 downTo 0) {
            val entityType = newWidgets[i].entityKey
            if (entityType == "MLP_TOP_PIN_LIST") {
                newPin = newWidgets[i] as? PinGroupEntity
                filteredNewWidgets.removeAt(i)
            } else if (entitiesOfOriginal.contains(entityType)) {
                filteredNewWidgets.removeAt(i)
            }
        }

        widgetList.clear()
        // A pin group is always inserted first, even when neither the old nor the new one has
        // pins.
        widgetList.add(
            PinGroupEntity(
                "MLP_TOP_PIN_LIST",
                mutableListOf<WidgetPinInfo>().apply {
                    newPin?.pinInfoList?.let { addAll(it) }
                    existingPinGroup?.pinInfoList?.let { addAll(it) }
                }
                    .distinctBy { it.source }
            )
        )
        widgetList.addAll(originalList)
        widgetList.addAll(filteredNewWidgets)

        notifyWidgetUpdated(0L)
    }

    override fun refreshUi() {
        uiUpdater.postDelayed(0L)
    }

    /**
     * Removes every widget that isSameItem reports as matching, and publishes only if something
     * was removed.
     */
    override fun removeWidget(widget: CommonListEntity): Unit = widgetList.run {
        when (removeAll { targetWidget: CommonListEntity -> matchesWidget(widget, targetWidget) }) {
            true -> notifyWidgetUpdated(0L)
            else -> L.log(TAG, "fail to removeWidget $widget")
        }
    }

    /**
     * The first widget of the target type is replaced in place by the whole list. If the target is
     * missing, the list is appended.
     */
    override fun replaceWidget(targetWidget: String, widgets: List<CommonListEntity>): Unit =
        widgetList.run {
            L.log(TAG, "replaceWidget $targetWidget, $widgets")
            if (MlpConfig.isAdzerkTrackingEnabled()) {
                AdzerkTrackingLogFacade.reportAdzerkLogs(widgets)
            }

            val index = indexOfFirst { it.entityType == targetWidget }
            if (index < 0) {
                addAll(widgets)
            } else {
                removeAt(index)
                addAll(index, widgets)
            }
            notifyWidgetUpdated(0L)
        }

    /**
     * Replaces all contents and publishes the new list.
     */
    override fun reset(newList: List<CommonListEntity>): Unit = widgetList.run {
        clear()
        addAll(newList)
        notifyWidgetUpdated(0L)
    }

    /**
     * Unwraps a hidden widget back to its real entity. A widget that is not hidden, or that has no
     * real entity, is left as is.
     */
    override fun showWidget(widgetId: String?) {
        if (widgetId.isNullOrEmpty()) {
            return
        }
        val index = widgetList.indexOfFirst { it.entityType == widgetId }
        if (index < 0) {
            return
        }

        val widget = widgetList[index] as? WidgetHiddenEntity
        val realEntity = widget?.realEntity
        if (realEntity != null) {
            widgetList[index] = realEntity
            notifyWidgetUpdated(0L)
        }
    }

    /**
     * Publishes even when no widget matched the item.
     */
    override fun updateItem(item: CommonListEntity) {
        L.log(TAG, "updateItem $item")
        findUpdatableWidget(item, widgetList)?.let { (index, newWidget) ->
            widgetList[index] = newWidget
        }
        notifyWidgetUpdated(0L)
    }

    override fun removeWidget(widgetId: String): Unit = widgetList.run {
        when {
            // Removes every widget of that type, not just the first.
            removeAll { targetWidget: CommonListEntity -> matchesWidgetId(widgetId, targetWidget) } -> notifyWidgetUpdated(
                0L
            )
            else -> L.log(TAG, "fail to removeWidget $widgetId")
        }
    }

    /**
     * Inserts after the first widget of the target type. Example: [A,B,C] with target B and [X,Y]
     * gives [A,B,X,Y,C]. A missing target appends.
     */
    override fun addWidgets(targetWidget: String, widgets: List<CommonListEntity>): Unit =
        widgetList.run {
            L.log(TAG, "addWidgets $targetWidget, $widgets")
            if (MlpConfig.isAdzerkTrackingEnabled()) {
                AdzerkTrackingLogFacade.reportAdzerkLogs(widgets)
            }

            val index = indexOfFirst { it.entityType == targetWidget }
            if (index < 0) {
                addAll(widgets)
            } else {
                addAll(index + 1, widgets)
            }

            notifyWidgetUpdated(0L)
        }

    private fun createWidgetList(): ArrayList<CommonListEntity> {
        return ArrayList()
    }

    companion object {
        private val TAG = WidgetListManagerImpl::class.java.simpleName
        /**
         * Delay for visibility recomputes when immediate visibility is disabled.
         */
        const val WIDGET_VISIBLE_UPDATE_DELAY_MS = 50L
    }
}
