/*
 * Shows top-level categories as a single-select list: the row at selectedPosition is drawn
 * selected with a bold title, and the rest are drawn plain. A row click first calls
 * onMainItemClick with the category, then rebinds the old and new selected rows and records the
 * new position. setSelectedPosition only stores the index and does not notify, so a caller has to
 * rebind the affected rows for the change to show.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.plp.databinding.ItemCategoryShortcutBottomSheetMainItemBinding
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState

class CategoryShortcutBottomSheetMainAdapter(
    private val onMainItemClick: (CategoryViewState) -> Unit
) : ListAdapter<CategoryViewState, CategoryShortcutBottomSheetMainAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<CategoryViewState>() {

        /**
         * Any changed field makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched across lists by id alone.
         */
        override fun areItemsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {
    // NO_POSITION (-1) means nothing is selected, and the >= 0 check in the click handler relies
    // on this.
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position == selectedPosition, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryShortcutBottomSheetMainItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // The lambda closes over the adapter, so a click in any holder updates the adapter's
        // shared selection.
        return ViewHolder(binding) { item, position ->
            onMainItemClick(item)

            // Rebinds the previous row so it loses its bold, skipped when nothing was selected.
            // With selection 2 and a click on 5, rows 2 and 5 are rebound and selectedPosition
            // becomes 5. The rebinds run on a later layout pass, when selectedPosition already
            // holds the new value.
            if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
            notifyItemChanged(position)
            selectedPosition = position
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    class ViewHolder(
        private val binding: ItemCategoryShortcutBottomSheetMainItemBinding,
        private val onItemClick: (CategoryViewState, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The position given at bind time is handed back unchanged on click.
         */
        fun bind(item: CategoryViewState, selected: Boolean, position: Int) = with(binding) {
            this.textView.text = item.name

            this.textView.isSelected = selected

            // 선택 시 BOLD 처리
            this.textView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)

            ClickHookDispatcher.setOnClickListener(root) { onItemClick.invoke(item, position) }
        }
    }
}
