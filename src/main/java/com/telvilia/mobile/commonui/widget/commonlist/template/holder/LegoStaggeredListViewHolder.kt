/*
 * Shows a horizontal staggered grid of child items inside a RecyclerView that serves as one block
 * of a larger list. bind applies alpha, spacing and a layout manager, then feeds the children to
 * an adapter that is created once per holder and reused. A ScrollPositionKeeper writes scroll
 * changes back into the bound data, and that saved position is restored after the first global
 * layout. Exposure logging is posted so that it counts visible items once layout has run.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.modularwidget.CarouselItemSpace
import com.telvilia.mobile.common.dto.widget.dynamicview.StaggeredListViewItem
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.CarouselItemDecoration
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper
import dagger.hilt.android.EntryPointAccessors

/**
 * [ViewType.STAGGERED_LIST_VIEW]를 위한 리스트 블록 [ViewHolder]
 */
class LegoStaggeredListViewHolder(private val recyclerView: RecyclerView) :
    ViewHolder<RecyclerView> by ViewHolderImpl(ViewType.STAGGERED_LIST_VIEW, recyclerView) {

    /**
     * Built on first bind and kept for later binds, so a rebind replaces its items through
     * setAndNotify instead of building a new adapter.
     */
    private val adapter by lazy { createAdapter(this) }
    private var itemDecoration: CarouselItemDecoration? = null
    private var scrollPositionKeeper: ScrollPositionKeeper? = null

    fun getRecyclerView(): RecyclerView = recyclerView

    fun bind(data: StaggeredListViewItem) {
        // With no list data the method returns early, leaving alpha, decorations and adapter from
        // any earlier bind in place.
        val listData = data.data ?: return

        // A missing or negative alpha means fully opaque: -1 gives 1f, while 0.5 is used as is.
        val uiAlpha = data.style?.alpha
        recyclerView.alpha =
            if (uiAlpha != null && uiAlpha >= 0) {
                uiAlpha
            } else {
                1f
            }

        // A null itemSpace keeps whatever decorations an earlier bind added.
        listData.itemSpace?.let { itemSpace -> applyItemSpace(itemSpace) }

        // Each bind sets a new layout manager. With HORIZONTAL orientation each span is a row, so
        // spanCount 2 gives two rows scrolling sideways; a null spanCount gives one row.
        recyclerView.layoutManager = StaggeredGridLayoutManager(listData.spanCount ?: 1, RecyclerView.HORIZONTAL)
        adapter.setAndNotify(listData.children.orEmpty())
        recyclerView.adapter = adapter

        // Must run before the layout listener fires, because applyScrollPosition reads the keeper
        // created here.
        observeScrollPosition(data)

        postVisibleItemsLogging(listData.logging)

        // Restoring waits until children are laid out, and the listener removes itself so it runs
        // once per bind.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    applyScrollPosition(data)
                    getRecyclerView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    private fun applyItemSpace(itemSpace: CarouselItemSpace) {
        // Clears every decoration, not only the last one added, so spacing never stacks across
        // binds.
        clearItemDecorations()

        val context = recyclerView.context ?: return

        // Each null dp value becomes 0 px.
        itemDecoration =
            CarouselItemDecoration(
                context,
                itemSpace.start?.let { Dp.toPixels(it, context) } ?: 0,
                itemSpace.end?.let { Dp.toPixels(it, context) } ?: 0,
                itemSpace.itemSpacing?.let { Dp.toPixels(it, context) } ?: 0,
                itemSpace.rowSpacing?.let { Dp.toPixels(it, context) } ?: 0,
            )

        recyclerView.addItemDecoration(itemDecoration!!)
    }

    /**
     * Each bind replaces the keeper, so scroll updates are stored on the most recently bound data
     * object.
     */
    private fun observeScrollPosition(data: ScrollPositionData) {
        scrollPositionKeeper =
            ScrollPositionKeeper(recyclerView).apply {
                scrollCallback = { scrollPosition ->
                    updateScrollPosition(data, scrollPosition)
                }
            }
    }

    private fun postVisibleItemsLogging(logging: LoggingVO?) {
        // Uses the layout manager set earlier in bind; the post defers counting until the pending
        // layout has run.
        val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
        recyclerView.post {
            logVisibleItems(layoutManager, logging)
        }
    }

    private fun clearItemDecorations() {
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    /**
     * A null data object or null scrollPosition restores position 0. A NullPointerException from
     * the keeper is reported to crashlytics instead of propagating.
     */
    private fun applyScrollPosition(data: ScrollPositionData?) {
        try {
            scrollPositionKeeper?.restorePosition(data?.scrollPosition ?: 0, null)
        } catch (exception: NullPointerException) {
            EntryPointAccessors.fromApplication(
                recyclerView.context,
                CommonModuleEntryPoint::class.java,
            ).crashlytics.logException(exception)
        }
    }

    companion object : ViewHolderFactory<RecyclerView> {
        private fun createAdapter(holder: LegoStaggeredListViewHolder): CommonListAdapter {
            // The Hilt entry points are resolved from the RecyclerView's context, which is only
            // ready after the holder is constructed, which is why the adapter is lazy.
            val commonViewTypeStore = EntryPointAccessors.fromApplication(
                holder.recyclerView.context,
                CommonUiModuleEntryPoint::class.java,
            ).commonViewTypeStore
            val dynamicCommonVHFactoryManager = EntryPointAccessors.fromApplication(
                holder.recyclerView.context,
                CommonUiModuleEntryPoint::class.java,
            ).dynamicCommonVHFactoryManager
            val crashlytics = EntryPointAccessors.fromApplication(
                holder.recyclerView.context,
                CommonModuleEntryPoint::class.java,
            ).crashlytics
            return CommonListAdapter(
                commonViewTypeStore,
                dynamicCommonVHFactoryManager,
                crashlytics,
            )
        }

        private fun updateScrollPosition(data: ScrollPositionData, scrollPosition: Int) {
            data.scrollPosition = scrollPosition
        }

        private fun logVisibleItems(
            layoutManager: StaggeredGridLayoutManager,
            logging: LoggingVO?,
        ) {
            // Only the first span's last visible position is read; RecyclerView.NO_POSITION (-1)
            // gives a count of 0, and index 4 gives 5.
            val lastVisiblePosition = layoutManager.findLastVisibleItemPositions(null).firstOrNull() ?: 0
            val numVisibleItems = lastVisiblePosition + 1
            // The count is stored only when the whole chain is non-null, but the exposure log is
            // sent either way.
            logging?.loggingBypass?.exposureSchema?.mandatory?.put("numVisibleItems", numVisibleItems)

            ComponentLogFacade.sendExposureLogs(logging)
        }

        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            tag: String?,
            config: ViewHolderFactoryConfig?,
        ): ViewHolder<RecyclerView> {
            // Every holder gets its own RecyclerView created from the supplied context.
            return LegoStaggeredListViewHolder(RecyclerView(context))
        }
    }
}
