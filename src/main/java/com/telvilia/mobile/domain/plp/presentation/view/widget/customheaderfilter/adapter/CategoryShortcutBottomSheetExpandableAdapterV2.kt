/*
 * Renders a list of categories as rows that either act as a leaf or expand to show their children
 * in a nested list driven by CategoryShortcutBottomSheetChildAdapter. The adapter keeps an
 * expanded flag per adapter position and gives each ViewHolder lambdas to read and write it, so a
 * row's state outlives the holder that drew it and is reapplied on rebind. Tapping an expandable
 * title runs toggle, which animates the nested list's height and the arrow's rotation and then
 * flips the stored flag. Tapping a leaf title reports the category through onLeafCategoryClick,
 * and the same callback is the nested adapter's item click handler. Submitting a new list wipes
 * all stored flags.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.plp.databinding.ItemCategoryShortcutBottomSheetSubGroupItemV2Binding
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class CategoryShortcutBottomSheetExpandableAdapterV2(
    private val onLeafCategoryClick: (CategoryViewState) -> Unit
) : ListAdapter<CategoryViewState, CategoryShortcutBottomSheetExpandableAdapterV2.ViewHolder>(
    object : DiffUtil.ItemCallback<CategoryViewState>() {

        /**
         * Compares whole values with ==, so any changed field makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched across lists by id alone, so DiffUtil can update or move a row instead
         * of removing and re-adding it.
         */
        override fun areItemsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {
    // Keyed by adapter position, not by category; a missing key reads as collapsed.
    private val expandedStates: MutableMap<Int, Boolean> = mutableMapOf()

    private fun isExpanded(position: Int): Boolean {
        return expandedStates[position] ?: false
    }

    private fun setExpanded(position: Int, isExpanded: Boolean) {
        expandedStates[position] = isExpanded
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryShortcutBottomSheetSubGroupItemV2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // Holders reach expandedStates only through these lambdas, so every holder shares the one
        // map the adapter owns.
        return ViewHolder(
            binding,
            isExpanded = { isExpanded(it) },
            setExpanded = { position, isExpanded -> setExpanded(position, isExpanded) },
            onLeafCategoryClick = onLeafCategoryClick
        )
    }

    // Flags are cleared before ListAdapter receives the list, so rows of the new list start
    // collapsed unless bind marks a selected one expanded.
    override fun submitList(list: MutableList<CategoryViewState>?) {
        expandedStates.clear()
        super.submitList(list)
    }

    internal class ViewHolder(
        private val binding: ItemCategoryShortcutBottomSheetSubGroupItemV2Binding,
        private val isExpanded: (Int) -> Boolean,
        private val setExpanded: (Int, Boolean) -> Unit,
        private val onLeafCategoryClick: (CategoryViewState) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            private val arrowDownIconRes = R.drawable.rds_ic_arrow_down_outline
        }

        /**
         * One nested adapter per holder, reused across binds; bind resubmits the children each
         * time.
         */
        private val childAdapter = CategoryShortcutBottomSheetChildAdapter(
            onItemClick = onLeafCategoryClick,
        )

        private val childListView = binding.childListView
            .also {
                it.adapter = childAdapter
                // With no item animator, changes to the child list apply without item animations.
                it.itemAnimator = null
            }

        private fun collapse() {
            // Animates from the current laid-out height down to 0 over 250 ms, and collapseFrame
            // applies each frame.
            ValueAnimator.ofInt(binding.childListView.height, 0).apply {
                addUpdateListener { animator -> collapseFrame(animator) }
                duration = 250L
                interpolator = DecelerateInterpolator()
            }.start()
        }

        private fun collapseFrame(animator: ValueAnimator) {
            val value = animator.animatedValue as Int
            childListView.layoutParams.also {
                it.height = value
                childListView.layoutParams = it
                // The list is hidden only when the height reaches 0, so it stays visible while it
                // shrinks.
                if (value == 0) childListView.setGone()
            }
        }

        private fun expand() {
            childListView.setVisible()
            // The list is made visible first so it can be measured. It is then measured at the
            // parent's exact width with unbounded height to get the full height its children need
            // at that width.
            val parentWidth = (childListView.parent as View).width

            childListView.measure(
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val targetHeight = childListView.measuredHeight

            // Height is forced to 0 before the animation starts, so the list grows from nothing
            // instead of showing at full size for a frame.
            childListView.layoutParams.also {
                it.height = 0
                childListView.layoutParams = it
            }

            // Grows the height from 0 to the measured height over 250 ms. The last frame leaves
            // layoutParams.height at that fixed pixel value.
            ValueAnimator.ofInt(0, targetHeight).apply {
                addUpdateListener { animator -> expandFrame(animator) }
                duration = 250L
                interpolator = DecelerateInterpolator()
            }.start()
        }

        private fun expandFrame(animator: ValueAnimator) {
            val value = animator.animatedValue as Int
            childListView.layoutParams.also {
                it.height = value
                childListView.layoutParams = it
            }
        }

        /**
         * Rotates to an absolute angle, 0 for collapsed and 180 for expanded, with the same 250 ms
         * timing as the height animations.
         */
        private fun rotate(targetRotation: Float) {
            binding.endIcon.animate().rotation(targetRotation)
                .setDuration(250L).apply { this.interpolator = DecelerateInterpolator() }.start()
        }

        /**
         * bindCollapsed and bindExpanded differ only in arrow rotation and nested list visibility.
         * Both make a title click toggle the position captured at bind time.
         */
        private fun bindCollapsed(position: Int) = with(binding) {
            endIcon.setVisible()
            endIcon.setImageResource(arrowDownIconRes)
            endIcon.rotation = 0f
            childListView.setGone()
            ClickHookDispatcher.setOnClickListener(title) { toggle(position) }
        }

        private fun bindExpanded(position: Int) = with(binding) {
            endIcon.setVisible()
            endIcon.setImageResource(arrowDownIconRes)
            endIcon.rotation = 180f
            childListView.setVisible()
            ClickHookDispatcher.setOnClickListener(title) { toggle(position) }
        }

        /**
         * Leaf rows hide the arrow and the nested list, and their title click reports the category
         * instead of toggling.
         */
        private fun bindLeaf(item: CategoryViewState) = with(binding) {
            endIcon.setGone()
            childListView.setGone()
            ClickHookDispatcher.setOnClickListener(title) { onLeafCategoryClick(item) }
        }

        /**
         * A category counts as a leaf when it has no children, or when its single child has its
         * own categoryId. For example, one child with the same categoryId gives true, and two
         * children give false.
         */
        private fun isSelfOnlyChild(item: CategoryViewState): Boolean = when {
            item.children.isEmpty() -> true
            item.children.size == 1 -> item.categoryId == item.children.firstOrNull()?.categoryId
            else -> false
        }

        /**
         * Reads the stored state, animates toward the other state, then stores the flipped flag so
         * a later rebind of this position draws the new state.
         */
        private fun toggle(position: Int) {
            val currentlyExpanded = isExpanded(position)

            when(currentlyExpanded) {
                true -> {
                    collapse()
                    rotate(0f)
                }
                false -> {
                    expand()
                    rotate(180f)
                }
            }

            setExpanded(position, !currentlyExpanded)
        }

        fun bind(item: CategoryViewState, position: Int) = with(binding) {
            // This is read before the selected case below writes true. The when also checks
            // item.selected, so a selected expandable row binds expanded either way.
            val expanded = isExpanded(position)

            title.text = item.displayName.takeIf { it.isNotBlank() } ?: item.name
            title.isSelected = item.selected
            title.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)

            // A selected non-leaf row is stored as expanded, so the next toggle on it collapses it
            // rather than expanding it again.
            if (item.selected && !isSelfOnlyChild(item)) { setExpanded(position, true) }

            // childAdapter에 파라미터를 넘김
            childAdapter.submitList(item.children)

            // The leaf check comes first, so a selected leaf is never drawn expanded. Otherwise a
            // row binds collapsed only when it is neither stored as expanded nor selected.
            when {
                isSelfOnlyChild(item) -> bindLeaf(item)
                expanded.not() && item.selected.not() -> bindCollapsed(position)
                else -> bindExpanded(position)
            }
        }
    }
}
