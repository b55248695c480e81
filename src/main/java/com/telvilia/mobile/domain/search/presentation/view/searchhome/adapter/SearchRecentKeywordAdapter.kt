/*
 * Shows a list of recent search keywords as chips, server-driven rows and expand/collapse handles.
 * Each item's class, plus the viewType field on keyword items, picks a layout in getItemViewType;
 * onCreateViewHolder builds the matching holder and hands it the constructor callbacks.
 * onBindViewHolder then passes the item, and for keyword chips the shared expanded flag, to that
 * holder. submitList replaces the whole list and reports the changes through
 * SearchRecentKeywordDiffUtil, so callers should give it a new list rather than edit one in place.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.common.dto.SearchHomeRecentKeywordType
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteAttributeKeywordBinding
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteRecentKeywordsCollapseHandleBinding
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteRecentKeywordsExpandChipBinding
import com.telvilia.mobile.domain.search.databinding.SearchHomeRecentKeywordItemBinding
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeRecentKeywordVO
import com.telvilia.mobile.domain.search.dto.RecentKeywordChipHandle
import com.telvilia.mobile.domain.search.dto.RecentKeywordCollapseHandle
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecentKeywordExpandButtonViewHolder
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecentKeywordExpandChipViewHolder
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.SearchRecentKeywordChipViewHolder
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.SearchRecentKeywordSmallImageChipViewHolder
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.SearchServerDrivenRecentKeywordViewHolder
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * The callbacks are not called here; each is passed to the holders that handle clicks, deletes,
 * shortcuts, attribute taps or expand toggles, and theme only changes how plain keyword chips are
 * built.
 */
class SearchRecentKeywordAdapter(
    private val clickAction: (keyword: String, categoryId: Long?, subTitle: String?) -> Unit,
    private val onClickDelete: (SearchDeleteRecentKeyword?, Boolean) -> Unit,
    private val onClickShortcut: (SearchClickShortcutRequest?, Boolean) -> Unit,
    private val attributeClick: (String, CategoryFilter?) -> Unit,
    private val toggleRecentKeywordExpandStatus: (AutoCompleteVO) -> Unit,
    private val theme: Theme = Theme.COUPANG
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * The backing list, changed only by submitList; every position lookup reads from it.
     */
    private val items = mutableListOf<AutoCompleteVO>()
    /**
     * Read only when keyword chips are bound; setExpanded sends no change notification, so a new
     * value shows only on chips bound after the call, for example after a later submitList changes
     * them.
     */
    private var expanded = false

    fun setExpanded(value: Boolean) {
        expanded = value
    }

    /**
     * The callback keeps a reference to this same items list, so calculateDiff must finish its
     * synchronous run over the old contents before clear and addAll replace them.
     */
    fun submitList(newItems: List<AutoCompleteVO>) {
        val diffCallback = SearchRecentKeywordDiffUtil(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newItems)
        // Updates are dispatched after the swap, so getItemCount already returns the new size when
        // RecyclerView handles the notifications.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * A keyword item with a null viewType is shown as a plain chip; any other item class falls
     * back to the superclass type, which onCreateViewHolder accepts only if it equals one of the
     * type values it handles, and otherwise throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is RecentKeywordWithCategoryVO -> (items[position] as RecentKeywordWithCategoryVO).viewType?.value
                ?: SearchHomeRecentKeywordType.RecentKeywordChip.value

            is AutoCompleteAttributeRecentKeywordVO -> SearchHomeRecentKeywordType.RecentKeywordServerDriven.value
            
            is RecentKeywordCollapseHandle -> SearchHomeRecentKeywordType.RecentKeywordExpandButton.value
            
            is RecentKeywordChipHandle -> SearchHomeRecentKeywordType.RecentKeywordExpandChip.value
            
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Holders are matched by class, and getOrNull plus the safe casts turn a stale position or a
     * mismatched item into a silent skip instead of a crash; only the two keyword chip holders
     * receive the expanded flag.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is SearchRecentKeywordSmallImageChipViewHolder -> {
                items.getOrNull(position)?.let { data ->
                    (data as? RecentKeywordWithCategoryVO)?.let { holder.bind(it, expanded) }
                }
            }

            is SearchRecentKeywordChipViewHolder -> {
                items.getOrNull(position)?.let { data ->
                    (data as? RecentKeywordWithCategoryVO)?.let { holder.bind(it, expanded) }
                }
            }

            is SearchServerDrivenRecentKeywordViewHolder -> {
                items.getOrNull(position)?.let { data ->
                    (data as? AutoCompleteAttributeRecentKeywordVO)?.let {
                        holder.bindRecentItem(it)
                    }
                }
            }

            is RecentKeywordExpandButtonViewHolder -> {
                items.getOrNull(position)?.let { data ->
                    (data as? RecentKeywordCollapseHandle)?.let { holder.bind(it) }
                }
            }

            is RecentKeywordExpandChipViewHolder -> {
                items.getOrNull(position)?.let { data ->
                    (data as? RecentKeywordChipHandle)?.let { holder.bind(it) }
                }
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each branch inflates the layout for one type value and wires only the callbacks that
        // holder needs; an unknown value ends in IllegalArgumentException.
        return when (viewType) {
            SearchHomeRecentKeywordType.RecentKeywordChip.value -> {
                val binding = SearchHomeRecentKeywordItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // For other themes the chip keeps its inflated style and margins, because
                // applyTheme is called only in this branch.
                if (theme == Theme.RLUX) {
                    // RLUX theme: no bottom margin between recent keyword chips
                    binding.chip.apply {
                        applyTheme(theme)
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            it.bottomMargin = 0
                            // Assigning layoutParams back makes the view request a new layout with
                            // the changed margin.
                            layoutParams = it
                        }
                    }
                }
                SearchRecentKeywordChipViewHolder(binding, clickAction)
            }

            SearchHomeRecentKeywordType.RecentKeywordSmallImageChip.value -> {
                UnusedChecking.logCheckingUnused("59701", "RecentKeywordSmallImageChip")
                val binding = SearchHomeRecentKeywordItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Uses the same layout binding as the plain chip; only the holder class differs.
                SearchRecentKeywordSmallImageChipViewHolder(binding, clickAction)
            }

            SearchHomeRecentKeywordType.RecentKeywordServerDriven.value -> {
                val binding = ItemAutoCompleteAttributeKeywordBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchServerDrivenRecentKeywordViewHolder(
                    binding,
                    onClickDelete,
                    onClickShortcut,
                    attributeClick
                )
            }

            SearchHomeRecentKeywordType.RecentKeywordExpandButton.value -> {
                // Inflated without a parent, so the root gets no layout params from the XML and
                // they are set by hand on the next step.
                val binding = ItemAutoCompleteRecentKeywordsCollapseHandleBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                binding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                (binding.collapseHandleButton.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Only the bottom margin changes, to 20 dp converted to pixels for this
                    // context; the left, top and right margins stay as inflated, and the change is
                    // made before the view is first laid out.
                    it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, dpToPixels(20, binding.collapseHandleButton.context))
                }
                RecentKeywordExpandButtonViewHolder(binding, toggleRecentKeywordExpandStatus)
            }

            SearchHomeRecentKeywordType.RecentKeywordExpandChip.value -> {
                // Also inflated without a parent and given no params here, so the root relies on
                // the defaults RecyclerView generates for views without layout params; it shares
                // the toggle callback with the collapse handle.
                val binding = ItemAutoCompleteRecentKeywordsExpandChipBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
                RecentKeywordExpandChipViewHolder(binding, toggleRecentKeywordExpandStatus)
            }
            else -> throw IllegalArgumentException("Unexpected view type for Recent keywords")
        }
    }

}
