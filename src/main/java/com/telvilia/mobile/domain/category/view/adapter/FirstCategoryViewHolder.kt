/*
 * Binds a FirstCategoryItem to a single text label. A selected row gets blue bold text on white,
 * and any other row gets dark normal text on a transparent background. The click listener is set
 * once and reads whichever item was bound last. Only selected rows report visibility when bound.
 */
package com.telvilia.mobile.domain.category.view.adapter

import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.databinding.ItemCategoryFirstCategoryBinding

class FirstCategoryViewHolder(private val binding: ItemCategoryFirstCategoryBinding,
                              private val onItemVisibleAction: (CategoryVO) -> Unit,
                              private val onItemClickAction: (CategoryVO) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind. The click handler skips when it is null.
     */
    private var item: FirstCategoryItem? = null

    init {
        ClickHookDispatcher.setOnClickListener(itemView) {
            item?.let { onItemClickAction(it.vo) }
        }
    }

    fun bind(item: FirstCategoryItem) {
        this.item = item

        val context = itemView.context
        val isSelected = item.isSelected
        binding.label.text = item.vo.name

        // Text color and background are set on every bind, so a recycled view never keeps the
        // previous row's styling.
        binding.label.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.rds_blue_600 else R.color.rds_bluegray_900))
        binding.label.setBackgroundColor(ContextCompat.getColor(context, if (isSelected) R.color.rds_white else R.color.rds_transparent))

        // A null typeface keeps the default font family and changes only the style.
        binding.label.setTypeface(null,
            if (isSelected) Typeface.BOLD else Typeface.NORMAL)

        // Fires on every bind of the selected row, including rebinds caused by scrolling or by a
        // selection change.
        if (isSelected) onItemVisibleAction(item.vo)
    }
}
