/*
 * Wraps CategoryVO items into FirstCategoryItem rows that carry a selected flag, and diffs them
 * with ListAdapter. Rows are matched by vo.id and compared by data-class equality, so a change in
 * selection rebinds only the rows whose flag flipped. selectedId outlives list submissions, so a
 * newly submitted list keeps marking the same id.
 */
package com.telvilia.mobile.domain.category.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.domain.category.databinding.ItemCategoryFirstCategoryBinding

class FirstCategoryAdapter(
    private val onItemVisibleAction: (CategoryVO) -> Unit,
    private val onItemClickAction: (CategoryVO) -> Unit
) : ListAdapter<FirstCategoryItem, FirstCategoryViewHolder>(object : DiffUtil.ItemCallback<FirstCategoryItem>() {
    /**
     * Matches rows by category id only, so a renamed category with the same id is treated as the
     * same row.
     */
    override fun areItemsTheSame(oldItem: FirstCategoryItem, newItem: FirstCategoryItem): Boolean {
        return oldItem.vo.id == newItem.vo.id
    }

    /**
     * Compares both vo and isSelected, so toggling selection alone counts as a content change.
     */
    override fun areContentsTheSame(oldItem: FirstCategoryItem, newItem: FirstCategoryItem): Boolean {
        return oldItem == newItem
    }
}) {
    private var selectedId: String? = null
    // Recomputed only in selectCategory. submitCategories leaves it unchanged.
    private var selectedPosition: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {
        return FirstCategoryViewHolder(
            ItemCategoryFirstCategoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            onItemVisibleAction,
            onItemClickAction
        )
    }

    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun getSelectedId(): String? = selectedId
    fun getSelectedPosition(): Int? = selectedPosition

    // A null list is submitted as an empty list.
    fun submitCategories(vos: List<CategoryVO>?) {
        vos?.let {
            submitList(
                vos.map { FirstCategoryItem(it, selectedId == it.id) }
            )
        }
            ?: run { submitList(emptyList()) }
    }

    fun selectCategory(id: String?) {
        // Selecting the id that is already selected does nothing. Passing null unmarks every row
        // and leaves selectedPosition null.
        if (selectedId != id) {
            selectedId = id
            selectedPosition = null
            // Remaps currentList. For example, with ids [a, b, c] and id "b", selectedPosition
            // becomes 1 and only b is marked. If ids repeat, the last match sets the position.
            submitList(currentList.mapIndexed { index, firstCategoryItem ->
                if (id == firstCategoryItem.vo.id) {
                    selectedPosition = index
                }
                return@mapIndexed firstCategoryItem.copyWith(vo = firstCategoryItem.vo, isSelected = id == firstCategoryItem.vo.id)
            })
        }
    }
}
