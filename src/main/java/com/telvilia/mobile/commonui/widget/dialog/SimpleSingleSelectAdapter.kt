/*
 * Feeds a fixed list of options into a RecyclerView. Each new row gets its own view holder, built
 * from an inflated item binding and the one click callback shared by all rows. Binding a row only
 * passes the option at that position to its holder.
 */
package com.telvilia.mobile.commonui.widget.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.databinding.ItemRecyclerSimpleSingleSelectBinding

internal class SimpleSingleSelectAdapter<T> constructor(
        private val items: List<SimpleSingSelectData<T>>,
        private val onItemClickAction: (Any?) -> Unit
) : RecyclerView.Adapter<SimpleSingleSelectViewHolder<T>>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SimpleSingleSelectViewHolder<T>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleSingleSelectViewHolder<T> {
        // The view is not attached to the parent here because RecyclerView adds row views itself.
        val binding = ItemRecyclerSimpleSingleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimpleSingleSelectViewHolder(binding, onItemClickAction)
    }
}
