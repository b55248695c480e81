/*
 * Shows description rows, each with a main text and a sub text converted through SpannedUtil.
 * setItems keeps the given list rather than copying it. A null list and null entries are both
 * accepted.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.ItemAttributeRecommendationDescriptionBinding
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationDescriptionVO

class AttributeRecommendationDescriptionAdapter() : RecyclerView.Adapter<AttributeRecommendationDescriptionAdapter.VH>() {
    /**
     * Null means no rows. Otherwise this is the list passed to setItems.
     */
    private var items: List<AttributeRecommendationDescriptionVO?>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.getContext())
        val binding = ItemAttributeRecommendationDescriptionBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items?.get(position)
        // A null entry leaves the recycled row's previous texts on screen.
        if (item != null) {
            holder.binding.description.text = SpannedUtil.toSpanned(item.description)
            holder.binding.subDescription.text = SpannedUtil.toSpanned(item.subDescription)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size?:0;
    }

    fun setItems(value: List<AttributeRecommendationDescriptionVO?>?) {
        this.items = value
        notifyDataSetChanged()
    }

    class VH(val binding: ItemAttributeRecommendationDescriptionBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
