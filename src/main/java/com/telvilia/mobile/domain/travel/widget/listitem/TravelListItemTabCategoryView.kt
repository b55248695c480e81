/*
 * Shows a two-tab category list item, with a domestic tab at position 0 and an overseas tab at
 * position 1, each backed by its own category view. bindView rebuilds both tabs from the item and
 * selects the one that matches isOverseasSelected. It then registers a tab listener that switches
 * which category view is visible and writes the choice back into the item. Finally bindTabs fills
 * both category views. Because the selected tab is stored on the item, binding the same item again
 * restores that tab.
 */
package com.telvilia.mobile.domain.travel.widget.listitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.travel.data.listitem.TravelTabCategoryListItem
import com.telvilia.mobile.domain.travel.databinding.TravelListItemTypeTabCategoryLayoutBinding
import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType
import com.google.android.material.tabs.TabLayout

class TravelListItemTabCategoryView : TravelListItemView<TravelTabCategoryListItem, TravelListItemTabCategoryView.TabViewHolder> {
    override fun setLatencyLogger(latencyLogger: SimpleLatencyLogger?) {
    }

    override fun createViewHolder(parent: ViewGroup, viewType: TravelListItemType): TabViewHolder {
        return TabViewHolder(parent)
    }

    override fun bindViewHolder(holder: TabViewHolder?, item: TravelTabCategoryListItem?, position: Int, listener: OnTravelAdapterEventListener?) {
        // Skips binding when the holder, its itemView or its context is null; after this check
        // holder is smart-cast to non-null.
        if(holder?.itemView?.context == null) return
        holder.bindView(item, listener)
    }

    /**
     * The binding is inflated with attachToRoot false, since RecyclerView attaches the root view
     * itself.
     */
    inner class TabViewHolder(
            parent: ViewGroup,
            private val viewBinding: TravelListItemTypeTabCategoryLayoutBinding =
                    TravelListItemTypeTabCategoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(viewBinding.root) {
        private var item: TravelTabCategoryListItem? = null

        // Hides the whole content when neither tab has any category.
        private fun bindTabs(item: TravelTabCategoryListItem?, listener: OnTravelAdapterEventListener?) {
            // isNullOrEmpty is also true when item itself is null, so a null item hides the
            // content as well.
            if (
                    item?.domestic?.items.isNullOrEmpty() &&
                    item?.overseas?.items.isNullOrEmpty()) {
                viewBinding.contentLayout.visibility = View.GONE
                return
            }
            this.item = item
            viewBinding.contentLayout.visibility = View.VISIBLE
            // Each view receives its own group, which may be null when only the other tab has
            // categories.
            viewBinding.domesticCategoriesView.bindCategories(item?.domestic, listener)
            viewBinding.overseasCategoriesView.bindCategories(item?.overseas, listener)
        }

        fun bindView(item: TravelTabCategoryListItem?, listener: OnTravelAdapterEventListener?) {
            viewBinding.tabLayout.removeAllTabs()
            // addTab's second argument selects the tab; a null or false isOverseasSelected selects
            // domestic, while true selects only the overseas tab.
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(item?.domestic?.title ?: ""), !(item?.isOverseasSelected ?: false))
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(item?.overseas?.title ?: ""), item?.isOverseasSelected ?: false)

            ClickHookDispatcher.addOnTabSelectedListener(viewBinding.tabLayout, object : TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // The listener writes to the item captured from bindView; any position other than
                // 1, including a null tab, shows the domestic view.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab?.position == 1) {
                        viewBinding.domesticCategoriesView.visibility = View.GONE
                        viewBinding.overseasCategoriesView.visibility = View.VISIBLE
                        item?.isOverseasSelected = true
                    } else {
                        viewBinding.domesticCategoriesView.visibility = View.VISIBLE
                        viewBinding.overseasCategoriesView.visibility = View.GONE
                        item?.isOverseasSelected = false
                    }
                }
            })

            bindTabs(item, listener)
        }

    }

}
