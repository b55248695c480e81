/*
 * Renders one question row: a title passed through SpannedUtil, above a nested RecyclerView of
 * answer chips. FlexboxLayoutManager lays the chips out in rows that wrap. bindFilter installs a
 * new layout manager straight away but posts the adapter setup to the root view. That posted step
 * wraps the shared listener, so each chip tap reports the question id together with the answer.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.ItemAttributeFilterOptionBinding
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationAttributeVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationAttributesVO
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class AttributeFilterOptionViewHolder(private val binding: ItemAttributeFilterOptionBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    /**
     * One nested adapter belongs to each holder and is reused across binds. Each setupOptionList
     * call replaces its items and callback.
     */
    private var itemAdapter: AttributeFilterOptionItemAdapter = AttributeFilterOptionItemAdapter()

    fun bind(optionFilter: AttributeRecommendationAttributesVO, optionItemClickListener: AttributeFilterOptionAdapter.OnOptionItemClickListener) {
        // Returning early also skips the title. A recycled holder whose new question lacks an id
        // or answers keeps its previous title and chips.
        val filterKey = optionFilter.id ?: return
        val optionFilterValues = optionFilter.answers ?: return
        bindFilter(filterKey, optionFilterValues, optionItemClickListener)

        binding.optionTitle.setText(SpannedUtil.toSpanned(optionFilter.title))
    }

    fun bindFilter(filterKey: String, optionFilterValues: List<AttributeRecommendationAttributeVO>, optionItemClickListener: AttributeFilterOptionAdapter.OnOptionItemClickListener) {
        val flexboxLayoutManager = FlexboxLayoutManager(binding.recyclerViewOptionItem.getContext())
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)

        binding.recyclerViewOptionItem.setLayoutManager(flexboxLayoutManager)
        // The option list is filled in on a later pass of the root view's message queue.
        binding.getRoot().post(Runnable { this.setupOptionList(filterKey, optionFilterValues, optionItemClickListener) })
    }

    private fun setupOptionList(filterKey: String, optionFilterValues: List<AttributeRecommendationAttributeVO>, optionItemClickListener: AttributeFilterOptionAdapter.OnOptionItemClickListener) {
        itemAdapter.setFilterKey(filterKey)
        itemAdapter.setItems(optionFilterValues)
        itemAdapter.setOnItemClickListener { it: AttributeRecommendationAttributeVO ->
            optionItemClickListener.onOptionClick(filterKey, it)
        }
        binding.recyclerViewOptionItem.setAdapter(itemAdapter)
    }
}
