/*
 * Binds one review filter: its placeHolder text, rendered as spanned text, becomes the title, and
 * its values become a wrapping row of chips. bind stores the filter and checks that it has both a
 * key and values. setupOptionList then sets a FlexboxLayoutManager and posts bindOptions to the
 * view's message queue. bindOptions fills the holder's own ReviewFilterOptionItemAdapter and
 * attaches it. Chip taps pass through that adapter to the OptionItemClickListener given to bind.
 */
package com.telvilia.mobile.domain.review.widget.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionVO
import com.telvilia.mobile.domain.review.databinding.ItemReviewFilterOptionBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class ReviewFilterOptionViewHolder(
    private val binding: ItemReviewFilterOptionBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private var filterOption: ReviewExtraFilterOptionVO? = null
    /**
     * One chip adapter belongs to each holder and is reused on every bind, so rebinding replaces
     * its options and listener rather than its instance.
     */
    private val itemAdapter = ReviewFilterOptionItemAdapter()

    fun bind(optionFilter: ReviewExtraFilterOptionVO, optionItemClickListener : ReviewFilterOptionAdapter.OptionItemClickListener?) {
        filterOption = optionFilter

        // When the key or the values are null, bind returns before touching the list or the title,
        // so both keep what an earlier bind set.
        val filterKey = optionFilter.filterKey ?: return
        val optionFilterValues = optionFilter.values ?: return
        setupOptionList(filterKey, optionFilterValues, optionItemClickListener)

        // The title is set right away, while the chips appear only after the posted bindOptions
        // runs.
        binding.optionTitle.text = SpannedUtil.toSpannedText(optionFilter.placeHolder)
    }

    private fun bindOptions(
        filterKey: String,
        optionFilterValues: List<ReviewExtraFilterOptionItemVO>,
        optionItemClickListener: ReviewFilterOptionAdapter.OptionItemClickListener?
    ) {
        itemAdapter.setFilterOptions(filterKey, optionFilterValues)
        itemAdapter.setOptionClickListener(optionItemClickListener)
        // Reassigning the same adapter makes the RecyclerView reset its views against it.
        binding.optionItemList.adapter = itemAdapter
    }

    fun setupOptionList(filterKey: String, optionFilterValues: List<ReviewExtraFilterOptionItemVO>, optionItemClickListener : ReviewFilterOptionAdapter.OptionItemClickListener?) {
        // A new layout manager is made on every bind, and FlexDirection.ROW lays the chips out
        // left to right.
        val fexLayoutManager = FlexboxLayoutManager(binding.optionItemList.context)
        fexLayoutManager.apply {
            flexDirection = FlexDirection.ROW
        }
        binding.optionItemList.layoutManager = fexLayoutManager

        // The option chips are bound on the next UI loop.
        binding.root.post {
            // Posted runnables run in order, so when a recycled holder is bound twice before the
            // queue drains, the later bind's options are applied last.
            bindOptions(filterKey, optionFilterValues, optionItemClickListener)
        }
    }
}
