/*
 * Feeds a RecyclerView with sub-category rows, comparing old and new lists by full equality and
 * mapping each item's viewType enum to one of four view holders. getItemViewType turns the item's
 * viewType into its ordinal, and onCreateViewHolder turns that ordinal back into the enum, so both
 * depend on the same enum order. A missing item or an out-of-range number falls back to DEFAULT.
 * The lookup helpers read parentId from currentList so callers can move between list positions and
 * category ids. Only the two text holders receive the click callback.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.databinding.ViewItemCategorySubCategroyTextBinding
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryItem
import com.telvilia.mobile.domain.category.dto.RluxSubCategoryViewType
import com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory.RluxSubCategoryDefaultViewHolder
import com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory.RluxSubCategoryDividerViewHolder
import com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory.RluxSubCategoryTextHeaderViewHolder
import com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory.RluxSubCategoryTextViewHolder
import com.telvilia.mobile.domain.category.presentation.view.rlux.viewholder.subcategory.RluxSubCategoryViewHolder

class RluxSubCategoryAdapter(
    private val onClickItemAction: (CategoryVO) -> Unit
) : ListAdapter<RluxSubCategoryItem, RluxSubCategoryViewHolder>(object : DiffUtil.ItemCallback<RluxSubCategoryItem>() {
    /**
     * Because identity is plain equality, any changed field makes DiffUtil treat the row as
     * removed and inserted rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: RluxSubCategoryItem, newItem: RluxSubCategoryItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: RluxSubCategoryItem,
        newItem: RluxSubCategoryItem
    ): Boolean {
        return oldItem == newItem
    }
}) {
    // Returns the first position whose parentId matches, or -1 if none does. For example, if "A"
    // fills positions 0-3 and "B" starts at 4, looking up "B" gives 4.
    fun indexOfCategory(categoryId: String): Int {
        return currentList.indexOfFirst { it.parentId == categoryId }
    }

    // Null when the list is empty.
    fun getFirstCategoryId(): String? {
        return currentList.firstOrNull()?.parentId
    }

    // Null for a position outside currentList instead of throwing.
    fun getCategoryIdAt(position: Int): String? {
        return currentList.getOrNull(position)?.parentId
    }

    override fun onBindViewHolder(holder: RluxSubCategoryViewHolder, position: Int) {
        // A stale position past the end of currentList leaves the holder unbound.
        currentList.getOrNull(position)?.also { item ->
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RluxSubCategoryViewHolder {
        // A number that is not a valid ordinal becomes DEFAULT, which yields an empty placeholder
        // View.
        return when (RluxSubCategoryViewType.values().getOrNull(viewType) ?: RluxSubCategoryViewType.DEFAULT) {
            RluxSubCategoryViewType.DEFAULT -> {
                RluxSubCategoryDefaultViewHolder(parent.context)
            }
            RluxSubCategoryViewType.DIVIDER -> {
                RluxSubCategoryDividerViewHolder(parent.context)
            }
            RluxSubCategoryViewType.CATEGORY_TEXT_HEADER -> {
                // The header and plain text rows inflate the same layout and differ only in how
                // their holders bind it.
                RluxSubCategoryTextHeaderViewHolder(ViewItemCategorySubCategroyTextBinding.inflate(parent.inflaterOf(), parent, false), onClickItemAction)
            }
            RluxSubCategoryViewType.CATEGORY_TEXT -> {
                RluxSubCategoryTextViewHolder(ViewItemCategorySubCategroyTextBinding.inflate(parent.inflaterOf(), parent, false), onClickItemAction)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no item reports DEFAULT's ordinal.
        return (currentList.getOrNull(position)?.viewType ?: RluxSubCategoryViewType.DEFAULT).ordinal
    }

    private fun View.inflaterOf(): LayoutInflater = LayoutInflater.from(this.context)
}
