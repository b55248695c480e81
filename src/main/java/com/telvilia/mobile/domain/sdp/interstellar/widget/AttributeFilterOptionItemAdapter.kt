/*
 * Lists the answers of one question as chips and hands each row to
 * AttributeFilterOptionItemViewHolder. The owning view holder sets the items, the key and the
 * click callback, then attaches this adapter. The callback is read at bind time. A listener set
 * after some rows are bound reaches only the rows bound later.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.databinding.ItemAttributeFilterOptionItemBinding
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationAttributeVO

class AttributeFilterOptionItemAdapter() : RecyclerView.Adapter<AttributeFilterOptionItemViewHolder>() {
    private val items: MutableList<AttributeRecommendationAttributeVO> = ArrayList<AttributeRecommendationAttributeVO>()
    private var filterKey: String? = null
    /**
     * Null is allowed. Rows bound while it is null ignore taps until they are bound again.
     */
    private var onItemClickListener: ((AttributeRecommendationAttributeVO) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeFilterOptionItemViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val binding = ItemAttributeFilterOptionItemBinding.inflate(inflater, parent, false)
        return AttributeFilterOptionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttributeFilterOptionItemViewHolder, position: Int) {
        holder.bind(items.get(position), onItemClickListener)
    }

    /**
     * Copies the elements into the adapter's own list and rebinds every row.
     */
    fun setItems(list: List<AttributeRecommendationAttributeVO>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setFilterKey(filterKey: String?) {
        this.filterKey = filterKey
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickListener(listener: ((AttributeRecommendationAttributeVO) -> Unit)?) {
        this.onItemClickListener = listener
    }
}
