/*
 * Shows the recent-keyword expand/collapse chip with only an arrow icon: up when the item is
 * expanded, down when it is collapsed. A click on the root hands the item's current isExpanded
 * value to the callback, which decides the new state. It works like the button handle but sets no
 * title text.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteRecentKeywordsExpandChipBinding
import com.telvilia.mobile.domain.search.dto.RecentKeywordChipHandle

class RecentKeywordExpandChipViewHolder(
        viewBinding: ItemAutoCompleteRecentKeywordsExpandChipBinding,
        private val toggleRecentKeywordListExpandStatus: (Boolean) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(item: RecentKeywordChipHandle) {
        with(binding) {
            val iconType = if (item.isExpanded) R.drawable.rds_ic_arrow_up_outline else R.drawable.rds_ic_arrow_down_outline
            expandCollapseIcon.setImageResource(iconType)
            ClickHookDispatcher.setOnClickListener(root) {
                toggleRecentKeywordListExpandStatus.invoke(item.isExpanded)
            }
        }
    }

    private val binding = viewBinding
}
