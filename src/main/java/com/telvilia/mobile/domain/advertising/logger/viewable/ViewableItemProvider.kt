/*
 * Gathers the ad impression ids of items now on screen inside a root RecyclerView, its nested
 * horizontal lists and its horizontal scroll views, and pushes them as batches through an Rx
 * PublishSubject. bindRecyclerView must run first: it stores the root, puts one shared scroll
 * listener on it, and watches children attach and detach so that nested RecyclerViews and scroll
 * views get that listener added or removed, keeping the recyclerViews and scrollViews sets in
 * step. A scroll of any tracked RecyclerView sweeps both sets through emitVisibleItems, while a
 * scroll-view scroll sweeps only the scroll views. Each sweep maps visible positions to adapter
 * items, reads their impression ids and emits only non-empty lists.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.ads.dco.uiparts.DcoHorizontalScrollEvent
import com.telvilia.mobile.ads.dco.uiparts.DcoHorizontalScrollView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.list.HorizontalItemContainerView
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter
import com.telvilia.mobile.commonui.widget.list.grid.DoubleGridView
import com.telvilia.mobile.domain.advertising.common.viewholder.DcoHorizontalScrollContainerView
import com.telvilia.mobile.domain.advertising.dco.toLoggingVO
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import io.reactivex.subjects.PublishSubject

class ViewableItemProvider {
    /**
     * Fed only through publishVisibleItem; nothing in this class sweeps views into it.
     */
    private val visibleItemSubject = PublishSubject.create<VisibleItemInfo>()
    /**
     * Gets batches from all three emit methods and from publishVisibleItems, and is never sent an
     * empty list.
     */
    private val visibleItemListSubject = PublishSubject.create<List<VisibleItemInfo>>()
    /**
     * Every VisibleItemInfo built here uses this as its root, even for items found in nested
     * views; while it is null every collector returns an empty list.
     */
    private var rootRecyclerView: RecyclerView? = null
    /**
     * One listener instance is shared by the root and every nested RecyclerView, so removing it by
     * identity in detach works on any of them.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            emitVisibleItems()
        }
    }
    /**
     * Horizontal scroll views trigger only a scroll-view sweep, not a RecyclerView sweep.
     */
    private val scrollViewChangeListener = object : DcoHorizontalScrollEvent {
        override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            emitScrollViewItems()
        }
    }
    /**
     * Sets keep a view from being swept twice; the root is added here by bindRecyclerView, and the
     * detach hook removes only nested views.
     */
    private val recyclerViews = mutableSetOf<RecyclerView>()
    private val scrollViews = mutableSetOf<DcoHorizontalScrollView>()

    /**
     * Must be called before any emit method can produce output, because the collectors return
     * nothing without rootRecyclerView.
     */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        rootRecyclerView = recyclerView
        recyclerView.run {
            attachRecyclerViewListener(recyclerView, scrollListener)

            // Child views come and go as the root recycles them, so nested views are tracked only
            // while their container is attached.
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // Only the three container types known to findRecyclerView yield a nested
                    // list; any other child is ignored.
                    findRecyclerView(view)?.run { attachRecyclerViewListener(recyclerView = this, scrollListener = scrollListener) }
                    (view as? DcoHorizontalScrollContainerView)?.run {
                        // scrollViewList may be null, in which case nothing is registered.
                        scrollViewList?.forEach { _scrollView ->
                            attachScrollViewListener(scrollView = _scrollView, scrollListener = scrollViewChangeListener)
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    // Dropping the nested list from the set also stops its offscreen items from
                    // being collected on the next sweep.
                    findRecyclerView(view)?.run { detachRecyclerViewListener(recyclerView = this, scrollListener = scrollListener) }
                    (view as? DcoHorizontalScrollContainerView)?.run {
                        scrollViewList?.forEach { _scrollView ->
                            detachScrollViewListener(scrollView = _scrollView, scrollListener = scrollViewChangeListener)
                        }
                    }
                }
            })
        }
    }

    private fun attachScrollViewListener(scrollView: DcoHorizontalScrollView, scrollListener: DcoHorizontalScrollEvent) {
        scrollView.addDcoHorizontalScrollEvent(scrollListener)
        scrollViews.add(scrollView)
    }

    private fun detachScrollViewListener(scrollView: DcoHorizontalScrollView, scrollListener: DcoHorizontalScrollEvent) {
        scrollView.removeDcoHorizontalScrollEvent(scrollListener)
        scrollViews.remove(scrollView)
    }

    private fun attachRecyclerViewListener(recyclerView: RecyclerView, scrollListener: RecyclerView.OnScrollListener) {
        // Removing first keeps a recycled child that attaches again from receiving the same
        // listener twice, since RecyclerView keeps its scroll listeners in a list that allows
        // duplicates.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerViews.add(recyclerView)
    }

    private fun detachRecyclerViewListener(recyclerView: RecyclerView, scrollListener: RecyclerView.OnScrollListener) {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerViews.remove(recyclerView)
    }

    private fun findRecyclerView(view: View?): RecyclerView? =
            when (view) {
                is BaseHorizontalSectionView ->
                    view.recyclerView
                is HorizontalItemContainerView ->
                    view.recyclerView
                is RecyclerViewProvider ->
                    view.recyclerView
                else ->
                    null
            }

    /**
     * Returns an empty list when the root, the view, its layout manager or its adapter is missing.
     */
    private fun collectRecyclerViewItems(topRecyclerView: RecyclerView?, recyclerView: RecyclerView?): ArrayList<VisibleItemInfo> {
        topRecyclerView ?: return arrayListOf()
        recyclerView ?: return arrayListOf()

        val layoutManager = recyclerView.layoutManager ?: return arrayListOf()
        val adapter = recyclerView.adapter ?: return arrayListOf()

        // For example, first 3 and last 5 make the loop check positions 3, 4 and 5.
        val start = findFirstVisiblePosition(recyclerView)
        val end = findLastVisiblePosition(recyclerView)
        val viewList = arrayListOf<VisibleItemInfo>()
        for (position in start..end) {
            // Positions with no laid-out view give null and are skipped.
            layoutManager.findViewByPosition(position)?.run {
                val itemEntity = getAdapterItem(adapter, position)
                // One grid row holds two products, each with its own cell view and impression id.
                if (this is DoubleGridView && itemEntity is MixedProductGroupEntity) {
                    collectDoubleGridItems(topRecyclerView, this, itemEntity, viewList)
                } else {
                    // Items without an impression id are left out.
                    getViewImpressionId(itemEntity)?.let { impressionId -> viewList.add(VisibleItemInfo(root = topRecyclerView, view = this, viewImpressionId = impressionId)) }
                }
            }
        }
        return viewList
    }

    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so both branches call the same
     * method; ViewableImpressionLayoutManager needs the RecyclerView passed in.
     */
    private fun findFirstVisiblePosition(recyclerView: RecyclerView): Int =
            when (val layoutManager = recyclerView.layoutManager) {
                null ->
                    RecyclerView.NO_POSITION

                is GridLayoutManager ->
                    layoutManager.findFirstVisibleItemPosition()

                is LinearLayoutManager ->
                    layoutManager.findFirstVisibleItemPosition()

                is ViewableImpressionLayoutManager ->
                    layoutManager.findFirstVisibleItemPosition(recyclerView)

                else ->
                    RecyclerView.NO_POSITION
            }


    private fun findLastVisiblePosition(recyclerView: RecyclerView): Int =
            when (val layoutManager = recyclerView.layoutManager) {
                null ->
                    RecyclerView.NO_POSITION

                is GridLayoutManager ->
                    layoutManager.findLastVisibleItemPosition()

                is LinearLayoutManager ->
                    layoutManager.findLastVisibleItemPosition()

                is ViewableImpressionLayoutManager ->
                    layoutManager.findLastVisibleItemPosition(recyclerView)

                else ->
                    RecyclerView.NO_POSITION
            }

    /**
     * An adapter of any other type gives null, so none of its items yields an impression id.
     */
    private fun getAdapterItem(adapter: RecyclerView.Adapter<*>, adapterPosition: Int): Any? =
            when (adapter) {
                is CommonListAdapter<*> -> {
                    adapter.getListItem(adapterPosition)
                }
                is HeaderFooterRecyclerViewAdapter<*> -> {
                    adapter.getItem(adapterPosition)
                }
                is ListItemEntityProvider -> {
                    adapter.getListItemEntity(adapterPosition)
                }
                else -> {
                    null
                }
            }

    // Index 0 of the group maps to the grid's first cell, index 1 to its second cell.
    private fun collectDoubleGridItems(
            topRecyclerView: RecyclerView,
            itemView: DoubleGridView,
            item: MixedProductGroupEntity,
            viewList: java.util.ArrayList<VisibleItemInfo>
    ) {
        // Indices above 1 are ignored, and a missing cell view skips its id.
        collectProductImpressions(item).forEach { (impressionId, position) ->
            when (position) {
                0 -> itemView.firstItem?.run { viewList.add(VisibleItemInfo(root = topRecyclerView, view = this, viewImpressionId = impressionId)) }
                1 -> itemView.secondItem?.run { viewList.add(VisibleItemInfo(root = topRecyclerView, view = this, viewImpressionId = impressionId)) }
            }
        }
    }

    /**
     * Each pair keeps the product's original index even when earlier products have no id: for
     * products [A without id, B with id "x"] the result is [("x", 1)], so B maps to the second
     * cell.
     */
    private fun collectProductImpressions(entity: MixedProductGroupEntity) =
            entity.entityList.mapIndexedNotNull { index, product ->
                when (product) {
                    is ProductVitaminEntity ->
                        DisplayItemData(product.displayItem).loggingVO.adLog?.viewImpression

                    else ->
                        product.loggingVO?.adLog?.viewImpression
                }?.run { this to index }
            }

    /**
     * Branches are tried in order, so an item matching several types is read by the earliest one,
     * for example a ProductBaseEntity that is also ILogging goes through DisplayItemData.
     */
    private fun getViewImpressionId(listItemEntity: Any?): String? =
            when (listItemEntity) {
                is CreativeEntity -> {
                    listItemEntity.logging?.adzerkLog?.viewImpression
                }
                is BrandProductAdEntity -> {
                    listItemEntity.mainCreative.logging?.adzerkLog?.viewImpression
                }
                is ProductBaseEntity -> {
                    DisplayItemData(listItemEntity).loggingVO.adLog?.viewImpression
                }
                is ILogging -> {
                    listItemEntity.loggingVO?.adLog?.viewImpression
                }
                else -> {
                    null
                }
            }

    /**
     * Called only by the scroll-view listener, so RecyclerView items are not part of this batch.
     */
    private fun emitScrollViewItems() {
        val items = mutableListOf<VisibleItemInfo>()
        scrollViews.forEach {
            items.addAll(collectScrollViewItems(rootRecyclerView, it))
        }

        if (items.size > 0) {
            visibleItemListSubject.onNext(items)
        }
    }

    /**
     * Entries of visibleViewList may be null, and entries whose logging gives no impression id are
     * skipped.
     */
    private fun collectScrollViewItems(topRecyclerView: RecyclerView?, scrollView: DcoHorizontalScrollView?): ArrayList<VisibleItemInfo> {
        topRecyclerView ?: return arrayListOf()
        scrollView ?: return arrayListOf()

        val arrayList = arrayListOf<VisibleItemInfo>()
        scrollView.visibleViewList.forEach {
            it?.logging?.toLoggingVO()?.adLog?.viewImpression?.run {
                // The view is the entry's own child view, while the root is still the top
                // RecyclerView.
                arrayList.add(VisibleItemInfo(root = topRecyclerView, view = it.view, viewImpressionId = this))
            }
        }
        return arrayList
    }

    /**
     * Sweeps only RecyclerViews; the scroll-view listener never calls it.
     */
    fun emitRecyclerViewItems() {
        val items = mutableListOf<VisibleItemInfo>()
        recyclerViews.forEach {
            items.addAll(collectRecyclerViewItems(rootRecyclerView, it))
        }

        if (items.size > 0) {
            visibleItemListSubject.onNext(items)
        }
    }

    /**
     * Runs on every scroll of any tracked RecyclerView and covers both sets in one batch.
     */
    fun emitVisibleItems() {
        val items = mutableListOf<VisibleItemInfo>()
        recyclerViews.forEach {
            items.addAll(collectRecyclerViewItems(rootRecyclerView, it))
        }

        scrollViews.forEach {
            items.addAll(collectScrollViewItems(rootRecyclerView, it))
        }

        if (items.size > 0) {
            visibleItemListSubject.onNext(items)
        }
    }

    /**
     * Items are passed on as given, with no check for repeats.
     */
    fun publishVisibleItem(visibleItemInfo: VisibleItemInfo) {
        visibleItemSubject.onNext(visibleItemInfo)
    }

    /**
     * Empty lists are dropped, the same as in the emit methods.
     */
    fun publishVisibleItems(visibleItemInfoList: List<VisibleItemInfo>) {
        if (visibleItemInfoList.isNotEmpty())
            visibleItemListSubject.onNext(visibleItemInfoList)
    }

    /**
     * Callers get the subject itself, so they can push to it as well as subscribe.
     */
    fun getVisibleItemListSubject(): PublishSubject<List<VisibleItemInfo>> = visibleItemListSubject
    fun getVisibleItemSubject(): PublishSubject<VisibleItemInfo> = visibleItemSubject
}
