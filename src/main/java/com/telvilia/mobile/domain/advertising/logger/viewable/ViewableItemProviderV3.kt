/*
 * Collects ad view-impression ids from the items currently visible in registered lists and
 * publishes them as VisibleItemInfo records to one shared subject. Lists get registered through
 * the bind calls and through a child-attach listener on the root list. That listener hooks a
 * scroll listener into nested horizontal lists and DCO containers as they come on screen. Scroll
 * events, DCO data changes and refresh calls set recycler and/or DCO flags on one shared runnable
 * and restart a 50 ms main-thread delay. When the delay runs out, dispatchVisibleItems scans only
 * the flagged sets and offers every item it found in one batch. currentView is set by the most
 * recent bind call and is passed with every record; until it is set, every scan yields nothing.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityForProductUnitExtension
import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.list.HorizontalItemContainerView
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter
import com.telvilia.mobile.commonui.widget.list.grid.DoubleGridView
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.domain.advertising.util.toLoggingVO
import com.telvilia.mobile.rds.units.carousel.Carousel

/**
 * 스크롤/layout 변화 이벤트 발생 시점부터 [DEBOUNCE_DELAY_MS](50ms) 후
 * Main Looper에서 [dispatchVisibleItems] 를 실행하여 가시 아이템을 수집한다.
 */
class ViewableItemProviderV3 {
    /**
     * 가시 아이템 정보 스트림 (Subject 패턴).
     */
    private val visibleItemInfoSubject: VisibleItemInfoSubject = VisibleItemInfoSubject()
    /**
     * Created on first use and bound to the main looper, so the debounced runnable always runs on
     * the main thread, the same thread that reads the view hierarchy.
     */
    private val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /**
     * 50ms debounce 패턴:
     * 1. 이벤트 발생 → recyclerPending/dcoPending 플래그 설정 + 예약된 작업 취소 후 handler.postDelayed(50ms)
     * 2. 50ms 동안 이벤트 없음 → run() 실행
     * 3. run()에서 dispatchVisibleItems(recyclerPending, dcoPending) 호출 + 플래그 초기화
     */
    private val emitRecyclerRunnable = object : Runnable {
        // The flags add up across all events inside one debounce window. A recycler-only event
        // followed by a DCO-only event makes a single run scan both.
        private var recyclerPending = false
        private var dcoPending = false

        // Called by cancelPending, so a run that was cancelled leaves no flags behind for the next
        // scheduled run.
        fun resetPending() {
            recyclerPending = false
            dcoPending = false
        }

        fun markDcoPending() {
            dcoPending = true
        }

        fun markRecyclerPending() {
            recyclerPending = true
        }

        // The flags are cleared only after dispatching. Events that arrive later start a fresh
        // window with only their own flags set.
        override fun run() {
            dispatchVisibleItems(recyclerPending, dcoPending)
            dcoPending = false
            recyclerPending = false
        }
    }

    /**
     * RecyclerView 스크롤 시 트리거 → recyclerPending = true, dcoPending = true 전달
     */
    private val recyclerScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Scrolling an outer list also moves any DCO lists nested in it, so both sets are
            // marked for rescanning.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
                refresh(recyclerPending = true, dcoPending = true)
        }

    /**
     * DCO RecyclerView 스크롤 시 트리거 → recyclerPending = false, dcoPending = true 전달.
     * recyclerScrollListener와 동일하게 50ms debounce를 거친다.
     */
    private val dcoScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
                refresh(recyclerPending = false, dcoPending = true)
        }
    /**
     * LinkedHashSet ignores a second add of the same view and keeps registration order.
     * dispatchVisibleItems scans in that order.
     */
    private var recyclerViews: MutableSet<RecyclerView> = LinkedHashSet()
    private var dcoRecyclerViews: MutableSet<DcoRecyclerView> = LinkedHashSet()
    /**
     * Holds an entry only when bindDcoRecyclerViews received a non-null extraInfo.
     * unbindDcoContainer removes the entry.
     */
    private var dcoExtraInfoMap: MutableMap<DcoRecyclerView, List<Any>> = LinkedHashMap()
    /**
     * Root view passed along with every collected record. The last bind call wins. While it is
     * null, both collect methods return empty lists.
     */
    private var currentView: View? = null

    private val dataSetChangedListener: DcoRecyclerView.DataSetChangedAfterViewCreated =
        object : DcoRecyclerView.DataSetChangedAfterViewCreated {
            // needScrollEnd is ignored; any data change only schedules a DCO rescan.
            override fun onChanged(needScrollEnd: Boolean) {
                refresh(recyclerPending = false, dcoPending = true)
            }
        }

    private val onChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            // A ModularWidget can hold several lists, and each one gets the listener. Any other
            // view contributes at most the one list returned by toRecyclerView.
            override fun onChildViewAttachedToWindow(view: View) {
                when (view) {
                    is ModularWidget -> {
                        for (recyclerView in view.getRecyclerViews()) {
                            recyclerView.attachRecyclerListener(recyclerScrollListener)
                        }
                    }
                    else -> {
                        view.toRecyclerView()?.attachRecyclerListener(recyclerScrollListener)
                    }
                }

                // Binds with a null root and null extraInfo, so currentView stays as it is and no
                // extra-info entry is added. It then schedules a full rescan so the new
                // container's items get counted.
                view.toDco()?.let {
                    bindDcoRecyclerViews(it, null, null)
                    refresh(recyclerPending = true, dcoPending = true)
                }
            }

            // Only the nested scroll listeners are removed here. DCO lists registered on attach
            // stay in dcoRecyclerViews until unbindDcoContainer is called.
            override fun onChildViewDetachedFromWindow(view: View) {
                when (view) {
                    is ModularWidget -> {
                        for (recyclerView in view.getRecyclerViews()) {
                            recyclerView.detachRecyclerListener(recyclerScrollListener)
                        }
                    }
                    else -> {
                        view.toRecyclerView()?.detachRecyclerListener(recyclerScrollListener)
                    }
                }
            }
        }

    /**
     * Removing before adding keeps a view that is attached again (for example, a recycled child)
     * from getting the same listener twice.
     */
    private inline fun RecyclerView.attachRecyclerListener(listener: RecyclerView.OnScrollListener) {
        removeOnScrollListener(listener)
        addOnScrollListener(listener)
        recyclerViews.add(this)
    }

    private inline fun DcoRecyclerView.attachDcoListener(listener: RecyclerView.OnScrollListener) {
        removeOnScrollListener(listener)
        addOnScrollListener(listener)
        dcoRecyclerViews.add(this)
    }

    private inline fun DcoRecyclerView.registerDcoObserver(observer: DcoRecyclerView.DataSetChangedAfterViewCreated) {
        registerViewChangedObserver(observer)
    }

    private inline fun RecyclerView.detachRecyclerListener(listener: RecyclerView.OnScrollListener) {
        removeOnScrollListener(listener)
        recyclerViews.remove(this)
    }

    private inline fun DcoRecyclerView.detachDcoListener(listener: RecyclerView.OnScrollListener) {
        removeOnScrollListener(listener)
        dcoRecyclerViews.remove(this)
    }

    private inline fun DcoRecyclerView.unregisterDcoObserver(observer: DcoRecyclerView.DataSetChangedAfterViewCreated) =
        unregisterViewChangedObserver(observer)

    /**
     * Returns (viewImpression, index in entityList) pairs and skips entries that have none. For
     * example, entities [vitamin with id "a", entity without id, entity with id "b"] give
     * [("a",0), ("b",2)].
     */
    private fun collectGroupImpressions(entity: MixedProductGroupEntity): List<Pair<String, Int>> {
        val results = mutableListOf<Pair<String, Int>>()
        entity.entityList.forEachIndexed { index, rawEntity ->
            val viewImpression = when (rawEntity) {
                is ProductVitaminEntity ->
                    DisplayItemData(rawEntity.displayItem).logging.adLog?.viewImpression

                else -> rawEntity.loggingVO?.adLog?.viewImpression
            }
            if (viewImpression != null) {
                results += Pair(viewImpression, index)
            }
        }
        return results
    }

    /**
     * Branches are checked in order, so an entity that matches more than one type takes the first
     * match. Unknown types give null, which means the item is not logged.
     */
    private fun findViewImpression(adEntity: Any?) =
        when (adEntity) {
            is UWidgetEntity -> {
                UWidgetEntityForProductUnitExtension.getWidgetLoggingData(adEntity.widget)?.adLog?.viewImpression
            }
            is CreativeEntity -> {
                adEntity.logging?.adzerkLog?.viewImpression
            }
            is BrandProductAdEntity -> {
                adEntity.mainCreative.logging?.adzerkLog?.viewImpression
            }
            is ProductBaseEntity -> {
                DisplayItemData(adEntity).logging.adLog?.viewImpression
            }
            is ILogging -> {
                adEntity.loggingVO?.adLog?.viewImpression
            }
            else -> {
                null
            }
        }

    private fun View.toDco(): DcoHorizontalScrollContainerView? =
        when (this) {
            is DcoHorizontalScrollContainerView -> this
            is DcoContainerProvider -> dcoContainer
            else -> null
        }

    /**
     * In androidx, GridLayoutManager extends LinearLayoutManager, so the first two branches call
     * the same method. The result is -1 when there is no layout manager or its type is unknown.
     */
    private fun RecyclerView.findFirstVisiblePosition(): Int {
        val layoutManager = layoutManager ?: return -1
        return when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                layoutManager.findFirstVisibleItemPosition()
            }
            is ViewableImpressionLayoutManager -> {
                layoutManager.getFirstVisibleItemAdapterPosition(this)
            }
            else -> -1
        }
    }

    private fun RecyclerView.findLastVisiblePosition(): Int {
        val layoutManager = layoutManager ?: return -1
        return when (layoutManager) {
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is ViewableImpressionLayoutManager -> {
                layoutManager.getLastVisibleItemAdapterPosition(this)
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Returns null for adapter types not listed here. findViewImpression then returns null, and
     * the item is skipped.
     */
    private fun RecyclerView.Adapter<*>.getItemAt(position: Int): Any? =
        when (this) {
            is CommonListAdapter -> {
                getEntity(position)
            }
            is HeaderFooterRecyclerViewAdapter -> {
                getItemEntity(position)
            }
            is ListItemEntityProvider -> {
                getListItemEntity(position)
            }
            else -> null
        }

    /**
     * Returns the list nested inside a known container view, or null if there is none, in which
     * case nothing is hooked.
     */
    private fun View.toRecyclerView(): RecyclerView? =
        when (this) {
            is BaseHorizontalSectionView -> {
                recyclerView
            }
            is HorizontalItemContainerView -> {
                recyclerView
            }
            is RecyclerViewProvider -> {
                recyclerView
            }
            is Carousel -> {
                carouselScrollableContainer
            }
            else -> null
        }


    /**
     * RecyclerView 아이템들을 스캔하여 viewImpressionId를 추출한다.
     */
    private fun collectRecyclerImpressions(
        currentView: View?,
        recyclerView: RecyclerView?
    ): ArrayList<VisibleItemInfo> {
        // Each guard returns an empty list instead of failing when the root, layout manager or
        // adapter is missing.
        if (null == currentView) return ArrayList()
        val layoutManager = recyclerView?.layoutManager ?: return ArrayList()
        val adapter = recyclerView.adapter as RecyclerView.Adapter<*>? ?: return ArrayList()
        // Positions from first to last are scanned inclusively. For example, first 3 and last 5
        // visit 3, 4 and 5.
        var position = recyclerView.findFirstVisiblePosition()
        val last = recyclerView.findLastVisiblePosition()
        val infoList = ArrayList<VisibleItemInfo>()
        while (position <= last) {
            // Null when the position is not laid out right now; that position is skipped.
            val child = layoutManager.findViewByPosition(position)
            if (null != child) {
                val adEntity = adapter.getItemAt(position)
                when {
                    // A double grid row that holds a group entity gives up to two records, one per
                    // visible half, instead of one for the whole row.
                    child is DoubleGridView && adEntity is MixedProductGroupEntity -> {
                        collectDoubleGridImpressions(currentView, child, adEntity, infoList)
                    }
                    else -> {
                        var viewImpressionId = findViewImpression(adEntity)
                        if (viewImpressionId != null) {
                            infoList.add(child.toRecyclerInfo(currentView, viewImpressionId))
                        }
                    }
                }
            }
            // Stops at last without incrementing past it.
            if (position == last) break
            position++
        }
        return infoList
    }

    /**
     * DCO RecyclerView 아이템들을 스캔하여 viewImpressionId를 추출한다.
     */
    private fun collectDcoImpressions(
        currentView: View?,
        dcoRecyclerView: DcoRecyclerView?
    ): ArrayList<VisibleItemInfo> {
        if (null == currentView) return ArrayList()
        if (null == dcoRecyclerView) return ArrayList()
        val infoList = ArrayList<VisibleItemInfo>()

        val dcoVisibleViews: List<DcoView> = dcoRecyclerView.visibleViewList
        // Null when this list was bound without extra info. It is passed along unchanged with each
        // DCO record.
        val extraInfoList: List<Any>? = dcoExtraInfoMap.get(dcoRecyclerView)

        for (count in dcoVisibleViews.indices) {
            // The index always comes from indices, so this lookup only guards against a null
            // element type.
            val adEntity = dcoVisibleViews.getOrNull(count) ?: continue
            val viewImpressionId = adEntity.logging?.toLoggingVO()?.adLog?.viewImpression
            if (viewImpressionId != null) {
                infoList.add(adEntity.view().toDcoInfo(currentView, viewImpressionId, extraInfoList))
            }
        }

        return infoList
    }

    /**
     * 더블 그리드 뷰: 왼쪽(0), 오른쪽(1) 각각의 viewImpressionId를 추출
     */
    private fun collectDoubleGridImpressions(
        currentView: View,
        doubleGridView: DoubleGridView,
        adEntity: MixedProductGroupEntity,
        infoList: ArrayList<VisibleItemInfo>
    ) {
        // Only group indexes 0 and 1 map to the two halves of the grid. Pairs at index 2 or higher
        // are dropped, as is a half whose view is null.
        val group = collectGroupImpressions(adEntity)
        for ((viewImpressionId, position) in group) {
            val isLeft = position == 0
            val isRight = position == 1
            when {
                isLeft -> {
                    doubleGridView.firstItem?.let {
                        infoList.add(it.toRecyclerInfo(currentView, viewImpressionId))
                    }
                }

                isRight -> {
                    doubleGridView.secondItem?.let {
                        infoList.add(it.toRecyclerInfo(currentView, viewImpressionId))
                    }
                }
            }
        }
    }

    /**
     * Recycler records come first, then DCO records. Everything goes out in one offerAll call, and
     * nothing is offered when no item had an id.
     */
    private fun dispatchVisibleItems(
        recyclerPending: Boolean,
        dcoPending: Boolean
    ) {
        val infoList = ArrayList<VisibleItemInfo>()
        if (recyclerPending) {
            for (recyclerView in recyclerViews) {
                infoList.addAll(collectRecyclerImpressions(currentView, recyclerView))
            }
        }

        if (dcoPending) {
            for (recyclerView in dcoRecyclerViews) {
                infoList.addAll(collectDcoImpressions(currentView, recyclerView))
            }
        }

        if (infoList.size > 0) {
            visibleItemInfoSubject.offerAll(infoList)
        }
    }

    /**
     * 최상위 뷰를 등록한다.
     * currentView는 collectRecyclerImpressions에서 View로 사용되며,
     * RecyclerView 스크롤 리스너도 여기서 등록된다.
     */
    fun bindRecyclerView(view: RecyclerView) {
        // Replaces the root used by every later scan, including scans of DCO lists bound earlier.
        currentView = view
        view.attachRecyclerListener(recyclerScrollListener)
        view.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
    }

    /**
     * Uses the container itself as the root, without extra info.
     */
    fun bindDcoContainer(view: DcoHorizontalScrollContainerView) {
        currentView = view
        bindDcoRecyclerViews(view, null, null)
    }

    fun bindDcoRecyclerViews(
        view: DcoHorizontalScrollContainerView,
        root: RecyclerView?,
        extraInfo: List<Any>?
    ) {
        // A null root leaves currentView unchanged.
        if (root != null) {
            currentView = root
        }
        with(view.recyclerViewList) {
            for (dcoRecyclerView in this) {
                dcoRecyclerView.registerDcoObserver(dataSetChangedListener)
                dcoRecyclerView.attachDcoListener(dcoScrollListener)
                if (extraInfo != null) {
                    dcoExtraInfoMap.put(dcoRecyclerView, extraInfo)
                }
            }
        }
    }

    /**
     * Reverses the registration for each inner list and drops its extra info. currentView is not
     * touched.
     */
    fun unbindDcoContainer(view: DcoHorizontalScrollContainerView) {
        with(view.recyclerViewList) {
            for (recyclerView in this) {
                recyclerView.unregisterDcoObserver(dataSetChangedListener)
                recyclerView.detachDcoListener(dcoScrollListener)
                dcoExtraInfoMap.remove(recyclerView)
            }
        }
    }

    /**
     * 대기 중인 노출 수집 작업을 취소한다.
     */
    fun cancelPending() {
        // Flags are cleared before the callback is removed, so the next refresh schedules only
        // what it marks itself.
        emitRecyclerRunnable.resetPending()
        handler.value.removeCallbacks(emitRecyclerRunnable)
    }

    /**
     * 노출 수집을 트리거한다.
     * @param recyclerPending true이면 RecyclerView 아이템도 수집 대상에 포함
     * @param dcoPending true이면 DCO RecyclerView 아이템도 수집 대상에 포함
     * @param immediate true이면 debounce 없이 즉시 수집
     */
    fun refresh(recyclerPending: Boolean, dcoPending: Boolean, immediate: Boolean = false) {
        // The immediate path does not read or clear the pending flags and does not cancel a
        // scheduled run. A debounced run already queued still fires later.
        if (immediate) {
            dispatchVisibleItems(recyclerPending, dcoPending)
        } else {
            // 스크롤/layout 변화 이벤트 → 50ms debounce 예약.
            if (recyclerPending) {
                emitRecyclerRunnable.markRecyclerPending()
            }

            if (dcoPending) {
                emitRecyclerRunnable.markDcoPending()
            }

            // If both flags are false, nothing is scheduled. Removing and posting again restarts
            // the window: events at 0, 30 and 70 ms give one run at about 120 ms.
            if (recyclerPending || dcoPending) {
                handler.value.removeCallbacks(emitRecyclerRunnable)
                handler.value.postDelayed(emitRecyclerRunnable, DEBOUNCE_DELAY_MS)
            }
        }
    }

    /**
     * 현재 화면의 가시 아이템을 직접 제출할 때 사용.
     */
    fun emitVisibleItem(info: VisibleItemInfo) {
        // Goes straight to the subject, with no debounce and no empty check.
        visibleItemInfoSubject.offer(info)
    }

    fun emitVisibleItems(infoList: List<VisibleItemInfo>) {
        if (infoList.isNotEmpty()) {
            visibleItemInfoSubject.offerAll(infoList)
        }
    }

    /**
     * Subscribers read the collected visible items from this subject.
     */
    fun getVisibleItemInfoSubject(): VisibleItemInfoSubject = visibleItemInfoSubject

    companion object {
        /**
         * 노출 수집 실행을 지연하는 시간 (ms).
         */
        private const val DEBOUNCE_DELAY_MS: Long = 50L
    }
}
