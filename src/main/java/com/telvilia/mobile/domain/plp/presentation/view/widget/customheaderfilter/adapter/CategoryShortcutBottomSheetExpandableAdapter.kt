/*
 * Shows top-level categories as rows that can open into a nested list driven by
 * CategoryShortcutBottomSheetChildAdapter. The adapter keeps open or closed state per adapter
 * position, resets it on every submitList, and gives each ViewHolder read and write functions for
 * it. On bind, a row with no children, or with exactly one child that has its own code, acts as a
 * leaf and reports its own click. A selected row with real children is forced open. Every other
 * row opens and closes when its title is tapped.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.plp.databinding.ItemCategoryShortcutBottomSheetSubGroupItemBinding
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 카테고리 바로가기 펼침 가능한 계층형 카테고리 목록 아이템 어댑터 페이지
 */
class CategoryShortcutBottomSheetExpandableAdapter(
    private val onLeafCategoryClick: (CategoryViewState) -> Unit
) : ListAdapter<CategoryViewState, CategoryShortcutBottomSheetExpandableAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<CategoryViewState>() {
        override fun areItemsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            return oldItem == newItem
        }
    }
) {

    // Keyed by adapter position, not category id, and a missing key reads as collapsed.
    private val expandedStates = mutableMapOf<Int, Boolean>()

    private fun isExpanded(position: Int): Boolean {
        return expandedStates[position] ?: false
    }

    private fun setExpanded(position: Int, expanded: Boolean) {
        expandedStates[position] = expanded
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryShortcutBottomSheetSubGroupItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, ::isExpanded, ::setExpanded, onLeafCategoryClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewState = getItem(position)
        holder.bind(viewState, position)
    }

    // Clearing first makes every row of the new list start collapsed, because old positions may
    // hold different categories now; selected rows reopen themselves during bind.
    override fun submitList(list: MutableList<CategoryViewState>?) {
        expandedStates.clear()
        super.submitList(list)
    }

    class ViewHolder(
        private val binding: ItemCategoryShortcutBottomSheetSubGroupItemBinding,
        private val isExpandedCallback: (position: Int) -> Boolean,
        private val setExpandedCallback: (position: Int, expanded: Boolean) -> Unit,
        private val onLeafCategoryClick: (CategoryViewState) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder creates its child adapter once and keeps it across recycling; bind only
         * swaps its list.
         */
        private val childAdapter = CategoryShortcutBottomSheetChildAdapter(onLeafCategoryClick)

        val childListView: RecyclerView = binding.childListView

        init {
            binding.childListView.adapter = childAdapter
        }

        fun bind(viewState: CategoryViewState, position: Int) {
            // Read before the selected case below writes true, so it can still be false for a
            // selected row, which is why the later branch also checks isSelected.
            val isExpanded = isExpandedCallback(position)
            binding.title.text = viewState.displayName.ifBlank {
                viewState.name
            }
            binding.title.isSelected = viewState.isSelected
            binding.title.setTypeface(
                null,
                if (viewState.isSelected) Typeface.BOLD else Typeface.NORMAL
            )
            // Storing true means the first title tap on a selected row goes through toggle and
            // collapses it instead of doing nothing visible.
            if (viewState.isSelected && !hasSingleChild(viewState)) {
                // NOTE: 활성화 상태이면서 단일 서브 카테고리를 가지고 있지 않은 경우 펼쳐진 상태로 표시
                setExpandedCallback(position, true)
            }
            // Submitted even for leaf rows, where the child list then stays hidden.
            childAdapter.submitList(viewState.categories)
            if (hasSingleChild(viewState)) {
                bindLeaf(viewState)
            } else if (isExpanded || viewState.isSelected) {
                bindExpanded(position)
            } else {
                bindCollapsed(position)
            }
        }

        private fun hasSingleChild(viewState: CategoryViewState): Boolean {
            // Examples: no children gives true; one child whose code equals the parent's gives
            // true; one child with a different code gives false, so that child is shown; two
            // children give false.
            return viewState.categories.isEmpty() ||
                viewState.categories.size == 1 && viewState.code == viewState.categories.firstOrNull()?.code
        }

        /**
         * Reads the stored state at tap time and changes the views directly, with no rebind; the
         * state is then flipped so later binds of this position agree.
         */
        private fun toggle(position: Int) {
            val expanded = isExpandedCallback(position)
            if (expanded) {
                binding.childListView.setGone()
                binding.endIcon.setImageResource(ARROW_DOWN_ICON)
                binding.dividerGroup.setGone()
            } else {
                binding.endIcon.setImageResource(ARROW_UP_ICON)
                binding.childListView.setVisible()
                binding.dividerGroup.setVisible()
            }
            setExpandedCallback(position, !expanded)
        }

        private fun bindCollapsed(position: Int) {
            binding.endIcon.setImageResource(ARROW_DOWN_ICON)
            binding.childListView.setGone()
            binding.dividerGroup.setGone()
            // A collapsed title tap opens the row through toggle, which reads the state at tap
            // time.
            ClickHookDispatcher.setOnClickListener(binding.title) { toggle(position) }
        }

        private fun bindExpanded(position: Int) {
            binding.endIcon.setImageResource(ARROW_UP_ICON)
            binding.childListView.setVisible()
            binding.dividerGroup.setVisible()
            ClickHookDispatcher.setOnClickListener(binding.title) { toggle(position) }
        }

        /**
         * A leaf row has no visible children, so a tap sends the row's own view state to the same
         * callback used by child rows.
         */
        private fun bindLeaf(viewState: CategoryViewState) {
            binding.endIcon.setImageResource(ARROW_RIGHT_ICON)
            binding.childListView.setGone()
            binding.dividerGroup.setGone()
            ClickHookDispatcher.setOnClickListener(binding.title) {
                onLeafCategoryClick(viewState)
            }
        }

        companion object {
            private val ARROW_UP_ICON = R.drawable.rds_ic_arrow_up_outline
            private val ARROW_DOWN_ICON = R.drawable.rds_ic_arrow_down_outline
            private val ARROW_RIGHT_ICON = R.drawable.rds_ic_arrow_right_outline
        }
    }
}
