/*
 * Feeds first-level categories into a ListAdapter and keeps a single selected category by id.
 * submitCategories wraps each category with a selected flag taken from selectedCategoryId, and
 * selectCategory rewrites the current list with the new flags and resubmits it. A row click runs
 * the caller's callback and then selects that category, so the diff rebinds the affected rows.
 */
package com.telvilia.mobile.domain.category.presentation.view.rlux.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.databinding.ViewItemCategoryFirstCategoryBinding

class RluxFirstCategoryAdapter(
        private val onItemVisibleAction: (CategoryVO?) -> Unit,
        private val onItemClickAction: (CategoryVO?) -> Unit
) : ListAdapter<FirstCategoryItem, FirstCategoryViewHolder>(object : DiffUtil.ItemCallback<FirstCategoryItem>() {
    /**
     * Rows are matched by category id.
     */
    override fun areItemsTheSame(oldItem: FirstCategoryItem, newItem: FirstCategoryItem): Boolean {
        return oldItem.vo.id == newItem.vo.id
    }

    override fun areContentsTheSame(
            oldItem: FirstCategoryItem,
            newItem: FirstCategoryItem
    ): Boolean {
        // Data-class equality includes isSelected, so a selection change counts as changed content
        // and the row is rebound.
        return oldItem == newItem
    }
}) {

    var selectedCategoryId: String? = null
        private set

    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): FirstCategoryViewHolder {
        val binding = ViewItemCategoryFirstCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FirstCategoryViewHolder(binding, onItemVisibleAction, { vo: CategoryVO -> handleCategoryClick(this, vo) })
    }

    fun selectCategory(categoryId: String?) {
        // Example: with rows A (selected) and B, selectCategory("B") maps A to false and B to
        // true; both rows differ and rebind, and B's bind fires onItemVisibleAction. Calling it
        // again with "B" returns here.
        if (selectedCategoryId == categoryId) return

        selectedCategoryId = categoryId

        currentList.map {
            it.copy(
                    isSelected = (categoryId == it.vo.id)
            )
        }.let {
            submitList(it)
        }
    }

    fun submitCategories(categories: List<CategoryVO>?) {
        if (categories != null) {
            categories.map {
                FirstCategoryItem(
                        vo = it,
                        isSelected = (selectedCategoryId == it.id),
                )
            }.let {
                submitList(it)
            }
        } else {
            // Null clears the rows but keeps selectedCategoryId, so the next non-null list
            // restores the selection.
            submitList(emptyList())
        }
    }

    private fun handleCategoryClick(adapter: RluxFirstCategoryAdapter, vo: CategoryVO) {
        // The callback runs before the selection changes, so it still sees the previous
        // selectedCategoryId.
        adapter.onItemClickAction.invoke(vo)
        adapter.selectCategory(vo.id)
    }
}
