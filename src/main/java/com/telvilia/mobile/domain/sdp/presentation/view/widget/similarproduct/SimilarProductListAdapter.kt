/*
 * Shows a list of SimilarProductItemVO in a RecyclerView. Each holder wraps a new
 * SimilarProductItemView, and binding passes one item into that view. setItemList replaces the
 * whole list and triggers a full rebind.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similarproduct

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarProductItemVO

class SimilarProductListAdapter : RecyclerView.Adapter<SimilarProductListAdapter.FbiWidgetItemListViewHolder>() {

    private var items = listOf<SimilarProductItemVO>()

    class FbiWidgetItemListViewHolder(fbiWidgetItemView: SimilarProductItemView) : RecyclerView.ViewHolder(fbiWidgetItemView) {

        private val widgetView = fbiWidgetItemView

        // Each bind sets the layout params back to wrap-content on both axes. This replaces any
        // params the view had from an earlier parent or position.
        fun bind(vo: SimilarProductItemVO?) {
            widgetView.setData(vo)
            widgetView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * getOrNull means a position outside the list binds null instead of throwing.
     */
    override fun onBindViewHolder(holder: FbiWidgetItemListViewHolder, position: Int) =
            holder.bind(items.getOrNull(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FbiWidgetItemListViewHolder =
            FbiWidgetItemListViewHolder(SimilarProductItemView(parent.context))

    override fun getItemCount(): Int = items.size

    /**
     * The list reference is stored as given. notifyDataSetChanged then rebinds every visible row.
     */
    fun setItemList(itemList: List<SimilarProductItemVO>) {
        this.items = itemList
        notifyDataSetChanged()
    }
}
