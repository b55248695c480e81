/*
 * Shows top-level categories as a single-select list and routes each click by whether the category
 * has children. A click on a childless category goes to onLeafItemClick and leaves the selection
 * alone. Any other click goes to onMainItemClick, rebinds the old and new rows and moves
 * selectedPosition. The selected row flags both its title and container as selected and bolds the
 * title, and only rows with children show an arrow. setSelectedPosition stores the index without
 * notifying.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.plp.databinding.ItemCategoryShortcutBottomSheetMainItemV2Binding
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState

internal class CategoryShortcutBottomSheetMainAdapterV2(
    private val onMainItemClick: (CategoryViewState) -> Unit,
    private val onLeafItemClick: (CategoryViewState) -> Unit,
) : ListAdapter<CategoryViewState, CategoryShortcutBottomSheetMainAdapterV2.ViewHolder>(
    object : DiffUtil.ItemCallback<CategoryViewState>() {

        override fun areContentsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position == selectedPosition, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryShortcutBottomSheetMainItemV2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // A leaf click never touches selectedPosition, so tapping a leaf never highlights it.
        return ViewHolder(binding) { item, position ->
            if (item.children.isEmpty()) { onLeafItemClick(item) }
            else {
                onMainItemClick(item)

                // With selection 1 and a click on an expandable row 4, rows 1 and 4 are rebound
                // and selectedPosition becomes 4.
                if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
                notifyItemChanged(position)
                selectedPosition = position
            }
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    internal class ViewHolder(
        private val binding: ItemCategoryShortcutBottomSheetMainItemV2Binding,
        private val onItemClick: (CategoryViewState, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CategoryViewState, selected: Boolean, position: Int) = with(binding) {
            title.text = item.name

            title.isSelected = selected
            // Title and container always take the same selected state.
            container.isSelected = selected

            // 선택 시 BOLD 처리
            title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)

            ClickHookDispatcher.setOnClickListener(root) { onItemClick.invoke(item, position) }
            // Uses the same children check as the click handler, so rows with an arrow are exactly
            // the ones whose click moves the selection.
            arrowIcon.visibility = if (item.children.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
