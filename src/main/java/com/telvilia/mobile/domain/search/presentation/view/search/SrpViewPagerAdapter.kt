/*
 * Adapts a list of search tabs into pages, choosing a layout and holder from each tab's data
 * subtype. ListAdapter diffs the submitted lists through TabItemCallback. On bind, the default tab
 * goes to its populator, and entity-list tabs pass their entries, plus any refresh data aimed at
 * this tab, to the holder.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.SearchTabDataVO
import com.telvilia.mobile.common.dto.product.SearchTabVO
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar
import com.telvilia.mobile.domain.search.presentation.view.viewholder.EntityListViewHolder
import com.telvilia.mobile.domain.search.presentation.view.viewholder.SearchResultViewHolder
import com.telvilia.mobile.domain.search.presentation.view.viewholder.TabbedEntityListViewHolder

/**
 * These view-type ids are returned by getItemViewType and matched again in onCreateViewHolder and
 * onBindViewHolder.
 */
private const val VIEW_TYPE_SEARCH_RESULT = 100
private const val VIEW_TYPE_ENTITY_LIST = 101
private const val VIEW_TYPE_ENTITY_LIST_WITH_OPTIONS = 102

internal class SrpViewPagerAdapter(
        private val defaultTabPopulator: DefaultTabPopulator,
        private val tabListScrollPositionListener: TabListScrollPositionListener,
        private val tabListNumVisibleItemsHandler: TabListNumVisibleItemsHandler
    ):
        ListAdapter<SearchTabVO, RecyclerView.ViewHolder>(TabItemCallback()) {

    override fun getItemViewType(position: Int): Int {
        // With no else branch, this when must list every SearchTabDataVO subtype, so a new subtype
        // will not compile until it is mapped here.
        return when (getItem(position).data) {
            is SearchTabDataVO.SearchTabDataDefaultList -> VIEW_TYPE_SEARCH_RESULT
            is SearchTabDataVO.SearchTabDataEntityList -> VIEW_TYPE_ENTITY_LIST
            is SearchTabDataVO.SearchTabDataWithSelectionTab ->  VIEW_TYPE_ENTITY_LIST_WITH_OPTIONS
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_SEARCH_RESULT -> {
                val view = layoutInflater.inflate(R.layout.layout_after_search_layout_with_tab, parent, false)
                // Unless isB holds for EXTENDED_SEARCH_KEYWORD_ENDPOINT_V2, the guided search bar
                // is taken out of the freshly inflated layout before the holder wraps it.
                if(!isB(SearchABTestMap.EXTENDED_SEARCH_KEYWORD_ENDPOINT_V2)) {
                    view.removeGuidedSearchBar()
                }
                SearchResultViewHolder(view)
            }
            VIEW_TYPE_ENTITY_LIST -> {
                val view = layoutInflater.inflate(R.layout.search_view_entity_list_tab_content, parent, false)
                EntityListViewHolder(tabListScrollPositionListener, view)
            }
            VIEW_TYPE_ENTITY_LIST_WITH_OPTIONS -> {
                val view = layoutInflater.inflate(R.layout.search_view_tabbed_entity_list_tab_content, parent, false)
                TabbedEntityListViewHolder(tabListScrollPositionListener, view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.search_view_entity_list_tab_content, parent, false)
                EntityListViewHolder(tabListScrollPositionListener, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Refresh data is passed on only when it belongs to the tab at this position
        val firstLoadData =
            getItem(position)
                ?.data
                ?.searchTabRefreshData
                ?.takeIf { byRefreshData ->
                    byRefreshData.tabIndex == position
                }
                ?.let {
                    // Re-reads the same refresh data that passed the check, so firstLoadData is
                    // that data when tabIndex equals position and null otherwise; for example, a
                    // tabIndex of 2 reaches only the holder at position 2.
                    getItem(position)?.data?.searchTabRefreshData
                }
        // Each branch also checks the holder's class, so a holder of another type is left unbound
        // instead of throwing.
        when (getItemViewType(position)) {
            VIEW_TYPE_SEARCH_RESULT -> {
                if (holder is SearchResultViewHolder) {
                    holder.populateSearchTab(defaultTabPopulator)
                }
            }
            VIEW_TYPE_ENTITY_LIST -> {
                if (holder is EntityListViewHolder) {
                    // If the data is not the expected subtype, binding stops without touching the
                    // holder.
                    val data =
                        (getItem(position).data as? SearchTabDataVO.SearchTabDataEntityList)
                            ?: return
                    holder.updateEntityList(
                        firstLoadData,
                        data.productListData.entityList,
                        tabListNumVisibleItemsHandler
                    )
                }
            }
            VIEW_TYPE_ENTITY_LIST_WITH_OPTIONS -> {
                if (holder is TabbedEntityListViewHolder) {
                    val data =
                        (getItem(position).data as? SearchTabDataVO.SearchTabDataWithSelectionTab)
                            ?: return
                    // The whole selection-tab data is handed over, unlike the entity-list branch,
                    // which passes only its entity list and the visible-count handler.
                    holder.bindTabData(
                        firstLoadData,
                        data
                    )
                }
            }
        }
    }

    /**
     * Removes the guided search bar from its parent filter bar layout, looking up both views from
     * this inflated root.
     */
    private fun View.removeGuidedSearchBar() {
        val filterBarLayout = this.findViewById<RelativeLayout>(R.id.filter_bar_layout)
        filterBarLayout.removeView(findViewById<GuidedSearchBar>(R.id.guided_search_bar))
    }
}
