/*
 * Shows one row per extra review filter, such as a group of choices under a title, in a
 * RecyclerView. setItems replaces the whole list and redraws every row. onBindViewHolder passes
 * each row its filter and the click listener given to the constructor. Each
 * ReviewFilterOptionViewHolder then builds a nested chip list, and chip taps reach that listener
 * as onOptionItemClick, with the filter's key and the chosen option.
 */
package com.telvilia.mobile.domain.review.widget.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionVO
import com.telvilia.mobile.domain.review.databinding.ItemReviewFilterOptionBinding

class ReviewFilterOptionAdapter (
    private val itemClickListener: OptionItemClickListener?
) : RecyclerView.Adapter<ReviewFilterOptionViewHolder>() {

    interface OptionItemClickListener {
        /**
         * filterKey is the key of the filter the tapped chip belongs to, so one listener can serve
         * every row.
         */
        fun onOptionItemClick(filterKey : String, selectedOptionItem : ReviewExtraFilterOptionItemVO)
    }

    /**
     * The adapter keeps its own list, so later changes to the list passed to setItems are not
     * shown until setItems is called again.
     */
    private val items : MutableList<ReviewExtraFilterOptionVO> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReviewFilterOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReviewFilterOptionBinding.inflate(inflater, parent, false)

        return ReviewFilterOptionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ReviewFilterOptionViewHolder,
        position: Int
    ) {
        holder.bind(items[position], itemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(list: List<ReviewExtraFilterOptionVO>) {
        items.clear()
        items.addAll(list)

        // Every row is redrawn, since no per-item diff is computed; an empty list leaves the
        // RecyclerView empty.
        notifyDataSetChanged()
    }

}
