/*
 * Feeds a list of store entities to a RecyclerView-based pager, with one EatsRecommendStoreView
 * per item. Callers replace or clear the list, and each change is followed by a full refresh.
 * Binding pushes the item and the current click listener into the view.
 */
package com.telvilia.mobile.domain.eats.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.eats.dto.entity.EatsStoreWidgetEntity

class EatsRecommendStoreAdapter : RecyclerView.Adapter<EatsRecommendStoreAdapter.EatsRecommendStoreViewHolder>() {
    /**
     * Owned by the adapter. setItems copies entries into it, so later changes to the caller's list
     * are not seen.
     */
    private val storeItems: MutableList<EatsStoreWidgetEntity> = mutableListOf()
    var clickListener: OnEatsWidgetClickListener? = null

    fun setItems(items: List<EatsStoreWidgetEntity>) {
        storeItems.clear()
        storeItems.addAll(items)
        // notifyDataSetChanged rebinds every position, because no diff is computed.
        notifyDataSetChanged()
    }

    fun clearItems() {
        storeItems.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EatsRecommendStoreViewHolder {
        return EatsRecommendStoreViewHolder(EatsRecommendStoreView(parent.context))
    }

    override fun getItemCount(): Int {
        return storeItems.size
    }

    override fun onBindViewHolder(holder: EatsRecommendStoreViewHolder, position: Int) {
        holder.bind(storeItems[position])
    }

    inner class EatsRecommendStoreViewHolder(private val storeView: EatsRecommendStoreView) : RecyclerView.ViewHolder(storeView) {
        fun bind(item: EatsStoreWidgetEntity) {
            storeView.setItem(item)
            // Read on each bind, so a new clickListener reaches rows only as they are bound again.
            storeView.setClickListener(clickListener)
        }
    }
}
