/*
 * Shows one row per question in a RecyclerView. Each row is bound by
 * AttributeFilterOptionViewHolder and gets the same listener passed in at construction. Callers
 * replace the whole list through setItems, which rebinds every row. A tap on any answer inside a
 * row comes back through OnOptionItemClickListener together with that row's question id.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.databinding.ItemAttributeFilterOptionBinding
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationAttributeVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationAttributesVO

class AttributeFilterOptionAdapter(private val optionItemClickListener: OnOptionItemClickListener) :
    RecyclerView.Adapter<AttributeFilterOptionViewHolder>() {
    /**
     * This is the adapter's own list. setItems empties and refills it, so later changes to the
     * caller's list are not seen.
     */
    private val items: MutableList<AttributeRecommendationAttributesVO> = ArrayList<AttributeRecommendationAttributesVO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeFilterOptionViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        val binding = ItemAttributeFilterOptionBinding.inflate(inflater, parent, false)
        return AttributeFilterOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttributeFilterOptionViewHolder, position: Int) {
        holder.bind(items.get(position), optionItemClickListener)
    }

    /**
     * A null list leaves the adapter empty, so getItemCount returns 0 and no rows are shown.
     */
    fun setItems(list: List<AttributeRecommendationAttributesVO>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This is called with the question id and the tapped answer. AttributeSelectionPopup
     * implements it to keep one selection per question.
     */
    interface OnOptionItemClickListener {
        fun onOptionClick(key: String, item: AttributeRecommendationAttributeVO)
    }
}
