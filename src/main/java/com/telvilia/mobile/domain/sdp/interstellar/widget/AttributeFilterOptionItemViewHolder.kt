/*
 * Binds one answer to a chip. The title becomes the chip's text and the selected flag becomes its
 * selected state. A tap passes that same answer object to the optional callback and does nothing
 * when the callback is null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.databinding.ItemAttributeFilterOptionItemBinding
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationAttributeVO

class AttributeFilterOptionItemViewHolder(private val binding: ItemAttributeFilterOptionItemBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(optionValue: AttributeRecommendationAttributeVO, optionItemClickListener: ((AttributeRecommendationAttributeVO) -> Unit)?) {
        binding.optionChip.setText(optionValue.title)
        binding.optionChip.setSelected(optionValue.selected)
        binding.optionChip.setOnClickListener(View.OnClickListener { v: View? -> if (optionItemClickListener != null) optionItemClickListener.invoke(optionValue) })
    }
}
