/*
 * Shows a single fixed-height message row when the autocomplete has no recent keywords to list.
 * The message text depends on the reason carried by the section's first child. create inflates the
 * view binding and gives the root an explicit size. bindSection then picks the string resource for
 * that reason.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteNoRecentKeywordsBinding
import com.telvilia.mobile.domain.search.dto.AutoCompleteNoRecentKeywords
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.foundation.util.view.Dp

class AutoCompleteNoRecentKeywordsHolder(private val viewBinding: ItemAutoCompleteNoRecentKeywordsBinding)
    : SearchKeywordRecyclerAdapter.BaseViewHolder(viewBinding.root) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): AutoCompleteNoRecentKeywordsHolder {
            // Inflated without a parent, so the root gets no layout params from XML. They are set
            // explicitly on the next line.
            val binding = ItemAutoCompleteNoRecentKeywordsBinding.inflate(LayoutInflater.from(parent.context))
            // The row is full width and 132 dp tall, converted with the root's display metrics.
            binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.viewToPixels(binding.root, 132))
            return AutoCompleteNoRecentKeywordsHolder(binding)
        }
    }

    override fun bindSection(group: GroupSection?, groupIndex: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // Only the first child is read. A null group or an empty child list leaves the row
        // unchanged.
        val child = group?.children?.firstOrNull() ?: return
        // A child of any other type also returns early, and the previously set message stays.
        val viewModel = child as? AutoCompleteNoRecentKeywords ?: return

        val context = itemView.context
        // The when has no else branch, so these two reasons cover every Reason value. A new value
        // would have to be added here before this compiles.
        val text = when (viewModel.reason) {
            AutoCompleteNoRecentKeywords.Reason.NO_SAVED_RECENT_KEYWORDS -> context.getString(R.string.search_autocomplete_no_search_history)
            AutoCompleteNoRecentKeywords.Reason.AUTO_SAVE_DISABLED -> context.getString(R.string.search_autocomplete_auto_save_turned_off)
        }
        viewBinding.messageText.text = text
    }
}
