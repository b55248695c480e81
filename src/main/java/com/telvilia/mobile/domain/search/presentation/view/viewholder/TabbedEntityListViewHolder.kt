/*
 * Shows a tab header above a two-column grid of entities, where each tab carries its own entity
 * list inside a product-list action. Binding draws the header with this holder as its selection
 * listener. It then loads the selected tab's list either incrementally or by full replacement.
 * Picking another tab later swaps the grid's contents to that tab's list. Scrolling reports the
 * outer row position and the last visible inner position.
 */
package com.telvilia.mobile.domain.search.presentation.view.viewholder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.mobile.common.dto.product.SearchTabDataVO
import com.telvilia.mobile.common.dto.product.SearchTabRefreshData
import com.telvilia.mobile.common.dto.product.ShowProductListActionVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.view.search.TabListScrollPositionListener
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.bindFillTabDefaults
import com.telvilia.mobile.rds.units.FillTab
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.EntryPointAccessors

class TabbedEntityListViewHolder(private val tabListScrollPositionListener: TabListScrollPositionListener, view: View): RecyclerView.ViewHolder(view), OnFillTabSelectedListener {
    private val tabHeader: FillTab = view.findViewById(R.id.tab_header)
    private val recyclerView: RecyclerView = view.findViewById(R.id.entity_list)
    private val adapter : CommonListAdapter
    /**
     * Shared by the grid and the bind path, so items passed to the adapter on binding are also
     * known to the lookup.
     */
    private val spanSizeLookup: GridSpanSizeLookup = GridSpanSizeLookup()

    init {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                .apply {
                    spanSizeLookup = this@TabbedEntityListViewHolder.spanSizeLookup
                }

        adapter = EntryPointAccessors.fromApplication(recyclerView.context, CommonUiModuleEntryPoint::class.java).commonListAdapterFactory.create()

        recyclerView.adapter = adapter

        recyclerView.addItemDecoration(createDividerDecoration(adapter, recyclerView.context))

        recyclerView.itemAnimator?.addDuration = 500
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                recyclerView.layoutManager?.let { layoutManager ->

                    if (layoutManager is LinearLayoutManager) {
                        tabListScrollPositionListener.onTabListScrolled(this@TabbedEntityListViewHolder.bindingAdapterPosition, layoutManager.findLastVisibleItemPosition())
                    }
                }
            }
        })
    }

    /**
     * Only a ShowProductListActionVO action carries entities; any other action, or one with no
     * data, yields null.
     */
    private fun getEntityList(fillTabItemVO: DefaultFillTabItemDataVO): List<Any>? {
        val action = fillTabItemVO.action
        if (action is ShowProductListActionVO){
            return action.data?.entityList

        }

        return null
    }

    fun bindTabData(searchTabRefreshData: SearchTabRefreshData?, searchData: SearchTabDataVO.SearchTabDataWithSelectionTab) {
        tabHeader.bindFillTabDefaults(fillTab = searchData.fillTab, showSelectedTabItemInfo = true, onFillTabSelectedListener = this)

        // The header's selected position indexes tabItems; a null tabItems or tab data of another
        // type ends binding and leaves the grid as it was.
        val position = searchData.fillTab.getSelectedTabPosition()
        val fillTabVO = searchData.fillTab.tabItems?.get(position)?.data as? DefaultFillTabItemDataVO ?: return
        var entityList = getEntityList(fillTabVO)
        entityList?.let {
            // Null refresh data or a null itemAdded means -1 and a full replace, as does any
            // negative value; zero or more takes the incremental path.
            if (searchTabRefreshData?.itemAdded ?: -1 >= 0){
                if (searchTabRefreshData != null) {
                    updateSearchTabList(searchTabRefreshData, it, adapter, recyclerView, spanSizeLookup)
                }
            }else{
                spanSizeLookup.setItems(it)
                adapter.updateItemList(it)
            }
        }
    }

    /**
     * Returns true only when the chosen tab yields an entity list, which then replaces the grid's
     * items. A null vo, another data type or no list returns false and leaves the grid unchanged.
     */
    override fun onTabSelected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO?): Boolean {
        vo?.let {
            val fillTabVO = it.data as? DefaultFillTabItemDataVO ?: return false
            val entityList = getEntityList(fillTabVO)

            entityList?.let {list ->
                adapter.updateItemList(list)
                return true
            }
        }
        return false
    }

    /**
     * Left empty, so losing selection changes nothing in the grid.
     */
    override fun onTabUnselected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO?) {
    }

    /**
     * Reselecting always returns true without touching the grid.
     */
    override fun onTabReselected(tab: TabLayout.Tab, position: Int, vo: FillTabItemVO?): Boolean {
        return true
    }
}
