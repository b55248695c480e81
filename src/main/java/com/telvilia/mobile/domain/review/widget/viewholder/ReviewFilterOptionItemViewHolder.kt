/*
 * Binds one filter option to a chip, showing its value as the text and its isSelected flag as the
 * selected state. The click handler is attached once, in init. It reads the option stored by the
 * latest bind, so a recycled holder reports the item it currently shows. Taps go to the
 * ReviewFilterOptionItemClickListener given to the constructor, if that is not null.
 */
package com.telvilia.mobile.domain.review.widget.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO
import com.telvilia.mobile.domain.review.databinding.ItemReviewFilterOptionItemBinding

class ReviewFilterOptionItemViewHolder(
    private val binding: ItemReviewFilterOptionItemBinding,
    private val clickListener: ReviewFilterOptionItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    interface ReviewFilterOptionItemClickListener {
        fun onItemSelected(selectedOptionItem: ReviewExtraFilterOptionItemVO)
    }

    /**
     * Stays null until the first bind, so a tap before any bind reports nothing.
     */
    private var option: ReviewExtraFilterOptionItemVO? = null

    fun bind(optionValue: ReviewExtraFilterOptionItemVO) {
        option = optionValue
        with (binding) {
            chip.text = optionValue.value
            // The elvis only covers the safe call on option; a null result shows the chip as not
            // selected.
            chip.isSelected = option?.isSelected ?: false
        }
    }

    init {
        binding.chip.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(view: View) {
        // The view is matched by identity, and only the chip is handled; any other view is
        // ignored.
        when(view) {
            binding.chip -> option?.let {
                clickListener?.onItemSelected(it)
            }
        }
    }

}
