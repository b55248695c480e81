/*
 * Binds one first-level category row: the name is shown, and the selected row gets bold text, a
 * darker text color and a white background while other rows get normal text on transparent. Clicks
 * go through ClickHookDispatcher to the click callback with the last bound category. Binding a
 * selected row also reports its category to the visible callback.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.databinding.ViewItemCategoryFirstCategoryBinding

class FirstCategoryViewHolder(
        private val binding: ViewItemCategoryFirstCategoryBinding,
        private val onItemVisibleAction: (CategoryVO?) -> Unit,
        private val onItemClickAction: (CategoryVO) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last bound item; null until the first bind, and a click while it is null is ignored.
     */
    private var item: FirstCategoryItem? = null

    init {
        ClickHookDispatcher.setOnClickListener(itemView) { view -> handleItemClick(this, view) }
    }

    fun bind(item: FirstCategoryItem) {
        this.item = item

        val context = itemView.context
        val isSelected = item.isSelected
        val typefaceStyle = if (isSelected) Typeface.BOLD else Typeface.NORMAL

        binding.apply {
            text.text = item.vo.name
            text.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.rds_bluegray_1000 else R.color.rds_bluegray_800))
            text.setBackgroundColor(ContextCompat.getColor(context, if (isSelected) R.color.rds_white else R.color.rds_transparent))
            text.setTypeface(null, typefaceStyle)
        }

        // Runs on every bind of a selected row, so rebinding after scrolling or a list update
        // reports the same category again.
        if (isSelected) {
            onItemVisibleAction(item.vo)
        }
    }

    private fun handleItemClick(holder: FirstCategoryViewHolder, view: View) {
        holder.item?.vo?.let { holder.onItemClickAction(it) }
    }
}
