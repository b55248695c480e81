/*
 * Hosts a nested two-column grid of entities inside one row of an outer list. Each holder builds
 * its own list adapter through a Hilt entry point. One span lookup is shared between the grid and
 * the update paths, so items given to the adapter are also given to the lookup. Scrolling the grid
 * reports the outer row position with the last visible inner position, and a full refresh reports
 * how many inner items fit on screen after the next layout.
 */
package com.telvilia.mobile.domain.search.presentation.view.viewholder

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.SearchTabRefreshData
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.view.search.TabListNumVisibleItemsHandler
import com.telvilia.mobile.domain.search.presentation.view.search.TabListScrollPositionListener
import com.telvilia.mobile.foundation.util.view.CompatUtils
import dagger.hilt.android.EntryPointAccessors

class EntityListViewHolder(private val tabListScrollPositionListener: TabListScrollPositionListener, view: View) : RecyclerView.ViewHolder(view) {
    private val recyclerView: RecyclerView = view.findViewById(R.id.entity_list)
    private val spanSizeLookup: GridSpanSizeLookup = GridSpanSizeLookup()
    private val adapter : CommonListAdapter = EntryPointAccessors.fromApplication(recyclerView.context, CommonUiModuleEntryPoint::class.java).commonListAdapterFactory.create()

    init {
        // GridLayoutManager extends LinearLayoutManager, so the LinearLayoutManager checks in the
        // listeners below match this manager.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                .apply {
                    spanSizeLookup = this@EntityListViewHolder.spanSizeLookup
                }

        adapter.sessionId = "dummy"

        recyclerView.adapter = this.adapter

        recyclerView.addItemDecoration(createDividerDecoration(adapter, recyclerView.context))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                recyclerView.layoutManager?.let { layoutManager ->

                    if (layoutManager is LinearLayoutManager) {
                        tabListScrollPositionListener.onTabListScrolled(this@EntityListViewHolder.bindingAdapterPosition, layoutManager.findLastVisibleItemPosition())
                    }
                }
            }
        })

        recyclerView.itemAnimator?.addDuration = 500
    }

    fun updateEntityList(data: SearchTabRefreshData?, entityList: List<Any?>, tabListNumVisibleItemsHandler: TabListNumVisibleItemsHandler){

        // A null data or a null itemAdded counts as -1 and, like any negative value, falls to the
        // full replace; zero or more goes to the incremental update.
        if (data?.itemAdded ?: -1 >= 0){
            if (data != null) {
                updateSearchTabList(data, entityList, adapter, recyclerView, spanSizeLookup)
            }
        }else{
            // The lookup gets the list before the adapter, so span queries during the coming
            // layout see the new items.
            spanSizeLookup.setItems(entityList)
            adapter.updateItemList(entityList)
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first layout after the update, so it
                    // reports only once.
                    CompatUtils.removeLayoutListener(recyclerView, this)
                    recyclerView.layoutManager?.let { layoutManager ->
                        if (layoutManager is LinearLayoutManager) {
                            // Reporting is skipped when the holder is no longer bound to an outer
                            // position.
                            if (this@EntityListViewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                                return
                            }

                            // The count is inclusive: with first visible 2 and last visible 7, it
                            // is 7 - 2 + 1 = 6 items.
                            tabListNumVisibleItemsHandler.onVisibleItemCount(this@EntityListViewHolder.bindingAdapterPosition, layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition() + 1)
                        }
                    }
                }
            })
        }
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }
}
