/*
 * Shows the row that expands or collapses the recent-keyword list in autocomplete. bindSection
 * takes the first child of the section as a RecentKeywordCollapseHandle, copies its title, picks
 * an up or down arrow from isExpanded, and makes a tap on the row call the listener's toggle.
 * create inflates the binding and sizes the row itself.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteRecentKeywordsCollapseHandleBinding
import com.telvilia.mobile.domain.search.dto.RecentKeywordCollapseHandle
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener

class AutoCompleteRecentKeywordCollapseHandleViewHolder(
    private val binding: ItemAutoCompleteRecentKeywordsCollapseHandleBinding,
    private val eventListener: EventListener
) : SearchKeywordRecyclerAdapter.BaseViewHolder(binding.root) {

    /**
     * The cast holds because this method is only registered in bindSection after checking that
     * eventListener is an AutoCompleteEventListener.
     */
    private fun onToggleClick(view: View) {
        (eventListener as AutoCompleteEventListener).toggleRecentKeywordListCollapseState()
    }

    override fun bindSection(section: GroupSection?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        (section?.children?.firstOrNull() as? RecentKeywordCollapseHandle)?.let { handle ->
            binding.collapseHandleButton.text = handle.title
            // The arrow points up while the list is expanded and down while it is collapsed.
            binding.collapseHandleButton.endIconResource =
                if (handle.isExpanded) R.drawable.rds_ic_arrow_up_outline else R.drawable.rds_ic_arrow_down_outline
            if (eventListener is AutoCompleteEventListener) {
                // Other listener types get no click handler from this bind, so tapping the row
                // does nothing for them.
                ClickHookDispatcher.setOnClickListener(binding.root, ::onToggleClick)
            }
        }
    }

    companion object {
        /**
         * Inflated without a parent, so the layout params are set here by hand: full width and
         * content height.
         */
        @JvmStatic
        fun create(parent: ViewGroup, eventListener: EventListener): AutoCompleteRecentKeywordCollapseHandleViewHolder =
            ItemAutoCompleteRecentKeywordsCollapseHandleBinding.inflate(LayoutInflater.from(parent.context))
                .apply { root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
                .run { AutoCompleteRecentKeywordCollapseHandleViewHolder(this, eventListener) }
    }
}
