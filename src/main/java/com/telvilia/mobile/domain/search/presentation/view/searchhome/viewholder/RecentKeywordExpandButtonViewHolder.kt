/*
 * Shows the handle that expands or collapses the recent-keyword list as a button with the item's
 * title, an up arrow when the list is expanded and a down arrow when it is collapsed. A click on
 * the root passes the item's current isExpanded value to the callback, and the callback decides
 * the new state. The holder keeps nothing between binds except the binding.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteRecentKeywordsCollapseHandleBinding
import com.telvilia.mobile.domain.search.dto.RecentKeywordCollapseHandle

class RecentKeywordExpandButtonViewHolder(
        viewBinding: ItemAutoCompleteRecentKeywordsCollapseHandleBinding,
        private val toggleRecentKeywordListExpandStatus: (Boolean) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(item: RecentKeywordCollapseHandle) {
        with(binding) {

            collapseHandleButton.text = item.title
            val iconType = if (item.isExpanded) R.drawable.rds_ic_arrow_up_outline else R.drawable.rds_ic_arrow_down_outline
            collapseHandleButton.setEndIconResource(iconType)
            // The listener is replaced on each bind, so a click always reports the isExpanded
            // value of the most recently bound item.
            ClickHookDispatcher.setOnClickListener(root) {
                toggleRecentKeywordListExpandStatus.invoke(item.isExpanded)
            }
        }
    }

    private val binding = viewBinding
}
