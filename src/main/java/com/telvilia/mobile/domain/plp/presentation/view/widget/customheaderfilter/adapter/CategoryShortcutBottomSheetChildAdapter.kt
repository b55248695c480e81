/*
 * Shows a flat list of sub-categories as single text rows, used as the nested list inside each
 * expandable row. Each row shows its label, marks itself selected and bold when the view state is
 * selected, and passes the tapped CategoryViewState to the callback given at construction.
 * DiffUtil matches rows by id and compares them by equality, so submitList only rebinds rows that
 * changed.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.plp.databinding.ItemCategoryShortcutBottomSheetSubChildItemBinding
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState

/**
 * 카테고리 바로가기 펼침 가능한 계층형 카테고리 목록의 자식 항목 어댑터 페이지
 */
class CategoryShortcutBottomSheetChildAdapter(
    private val onLeafCategoryClick: (CategoryViewState) -> Unit
) : ListAdapter<CategoryViewState, CategoryShortcutBottomSheetChildAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<CategoryViewState>() {
        override fun areItemsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            // Rows are matched by id, so an item that keeps its id but changes its label or
            // selection is updated in place rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            // Uses CategoryViewState's own equals to decide whether a matched row needs rebinding.
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryShortcutBottomSheetSubChildItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onLeafCategoryClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewState = getItem(position)
        holder.bind(viewState)
    }

    class ViewHolder(
        private val binding: ItemCategoryShortcutBottomSheetSubChildItemBinding,
        private val onLeafCategoryClick: (CategoryViewState) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(viewState: CategoryViewState) {
            // ifBlank also covers whitespace, so a displayName of "  " falls back to name.
            binding.textView.text = viewState.displayName.ifBlank {
                viewState.name
            }
            binding.textView.isSelected = viewState.isSelected
            // The typeface is set on every bind because holders are recycled, and a row that once
            // showed a selected item would otherwise stay bold.
            binding.textView.setTypeface(
                null,
                if (viewState.isSelected) Typeface.BOLD else Typeface.NORMAL
            )
            // The listener is replaced on each bind, so a tap reports the item currently bound
            // rather than one the holder showed earlier.
            ClickHookDispatcher.setOnClickListener(binding.textView) { onLeafCategoryClick(viewState) }
        }
    }
}
