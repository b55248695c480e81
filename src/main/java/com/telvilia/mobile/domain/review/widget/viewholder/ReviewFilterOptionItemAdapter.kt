/*
 * Lists the option chips of one review filter. setFilterOptions stores the filter key and the
 * options and redraws the list. setOptionClickListener stores the outer listener. Each view holder
 * gets a callback that reads both fields when a chip is tapped, not when the holder is created.
 * That callback forwards the tapped option to the listener as onOptionItemClick(filterKey,
 * option).
 */
package com.telvilia.mobile.domain.review.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO
import com.telvilia.mobile.domain.review.databinding.ItemReviewFilterOptionItemBinding

class ReviewFilterOptionItemAdapter:
    RecyclerView.Adapter<ReviewFilterOptionItemViewHolder>() {

    private val items: MutableList<ReviewExtraFilterOptionItemVO> =
        mutableListOf()

    /**
     * Stays null until setFilterOptions runs, and while it is null chip taps are dropped.
     */
    private var filterKey: String? = null
    private var optionClickListener: ReviewFilterOptionAdapter.OptionItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReviewFilterOptionItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ItemReviewFilterOptionItemBinding.inflate(inflater, parent, false)

        // The callback reads filterKey and optionClickListener at tap time, so holders created
        // earlier follow later calls to setFilterOptions and setOptionClickListener.
        return ReviewFilterOptionItemViewHolder(
            binding,
            object :
                ReviewFilterOptionItemViewHolder.ReviewFilterOptionItemClickListener {
                override fun onItemSelected(selectedOptionItem: ReviewExtraFilterOptionItemVO) {
                    // Nothing is sent when either the key or the listener is unset.
                    filterKey?.let {
                        optionClickListener?.onOptionItemClick(it, selectedOptionItem)
                    }
                }
            }
        )
    }

    override fun onBindViewHolder(
        holder: ReviewFilterOptionItemViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The old options are cleared first, so the list shows exactly the given options. For example,
     * a list of 3 options yields getItemCount 3 and three chips.
     */
    fun setFilterOptions(filterKey: String, list:List<ReviewExtraFilterOptionItemVO>) {
        this.filterKey = filterKey
        items.clear()
        items.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * Passing null stops taps from being forwarded, but the chips still show their values.
     */
    fun setOptionClickListener(optionItemClickListener: ReviewFilterOptionAdapter.OptionItemClickListener?) {
        optionClickListener = optionItemClickListener
    }
}
