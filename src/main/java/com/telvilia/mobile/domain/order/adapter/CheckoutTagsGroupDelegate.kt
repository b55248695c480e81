/*
 * Shows a CheckoutTagsInfo row. The delegate builds a CheckoutTagsGroupItemView in code and wraps
 * it in CheckoutTagsViewHolder. On bind it hands the item to the view's bindTagsInfo.
 */
package com.telvilia.mobile.domain.order.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.order.dto.CheckoutTagsInfo
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.view.CheckoutTagsGroupItemView

class CheckoutTagsGroupDelegate : AdapterDelegate<List<Data>>() {

    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutTagsInfo
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // The view is built in code from the parent's context rather than inflated from XML.
        val customView = CheckoutTagsGroupItemView(context)
        return CheckoutTagsViewHolder(customView)
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Binding is skipped silently when the holder or item type does not match, and the view
        // keeps its previous content.
        if (items.size >= position && holder is CheckoutTagsViewHolder) {
            val data = items[position]
            if (data is CheckoutTagsInfo) {
                holder.tagsView.bindTagsInfo(data)
            }
        }
    }
}
