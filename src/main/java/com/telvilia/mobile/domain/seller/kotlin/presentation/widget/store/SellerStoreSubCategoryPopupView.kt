/*
 * Shows a filter popup with a horizontal row of selected filters (the selected path) above a
 * two-column grid of the current level's subcategory filters. setFilterGroup gathers the group's
 * filters with FilterUtil.collectFilters, adds each one that has children to the selected path,
 * and then binds the grid to one level chosen by resolveFilterChildren. Tapping a grid item that
 * has children moves down a level: it clears the siblings, selects the item, adds it to the path
 * and rebinds the grid to its children; tapping an item without children toggles its selection.
 * Tapping a path item clears what is selected under it, shows its children in the grid and removes
 * every path item after it. Both inner classes share the outer grid, the listeners and the
 * isLoading flag, which blocks clicks while an update is running.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.gridlayout.widget.GridLayout
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.seller.databinding.SellerStoreSubCategoryFilterItemLayoutBinding
import com.telvilia.mobile.domain.seller.databinding.SellerStoreSubCategorySelectedItemLayoutBinding
import com.telvilia.mobile.domain.seller.databinding.SellerStoreSubcategoryPopupViewBinding

class SellerStoreSubCategoryPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * columnWidth is the screen width divided by this count, so each grid item is half the
         * screen wide, for example 540 px on a 1080 px screen.
         */
        private const val GRID_COLUMN_COUNT = 2
    }

    private val binding: SellerStoreSubcategoryPopupViewBinding

    private val gridLayout: GridLayout
    /**
     * Computed once in setupViews; each grid item added later gets this width.
     */
    private var columnWidth: Int = 0
    private var filterGroup: FilterGroupVO? = null  // Parent category filters
    /**
     * Local part of isLoading; the listener's own loading state is combined with it in the getter.
     */
    private var loading: Boolean = false
    private var dismissListener: OnSellerStoreCategoryPopupDismissListener? = null
    private var filterListener: OnSuCategoryFilterListener? = null

    // Scrolls the animated view horizontally in step with the animated alpha value
    private val updateListener = android.animation.ValueAnimator.AnimatorUpdateListener { valueAnimator ->
        val target = (valueAnimator as ObjectAnimator).target
        // The animators are created with a null target, and LayoutTransition sets the child being
        // animated as the target, so this check skips any other target.
        if (target is View) {
            val view = target
            val animatedValue = valueAnimator.animatedValue as Float
            // Alpha 0 scrolls the content by the full width and alpha 1 scrolls it by zero, so the
            // item slides in as it fades; a 200 px item at alpha 0.5 scrolls to 100, and overshoot
            // above 1 briefly gives a negative offset.
            view.scrollTo((view.width * (1 - animatedValue)).toInt(), 0)
        }
    }

    init {
        binding = SellerStoreSubcategoryPopupViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        gridLayout = binding.gridLayout
        setupViews()
    }

    private fun setupViews() {
        // LayoutTransition setup
        val layoutTransition = android.animation.LayoutTransition()
        // Keeps the transition from also animating the parent containers when grid items are added
        // or removed.
        layoutTransition.setAnimateParentHierarchy(false)
        gridLayout.layoutTransition = layoutTransition

        // Layout animator setup
        setupLayoutAnimations()

        // Calculate column width
        columnWidth = DisplayMetricsProvider.getScreenWidth(context) / GRID_COLUMN_COUNT

        // Set close button
        binding.closeButton.setImageResource(R.drawable.common_selector_iconbtn_close)
        // With no dismiss listener set, the close button does nothing.
        ClickHookDispatcher.setOnClickListener(binding.closeButton) {
            dismissListener?.onDismiss()
        }
    }

    private fun setupLayoutAnimations() {
        val transition = android.animation.LayoutTransition()
        transition.setAnimateParentHierarchy(false)
        binding.selectedSubCategoryLayout.layoutTransition = transition

        // APPEARING animation
        val appearAnimator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f)
        appearAnimator.addUpdateListener(updateListener)
        appearAnimator.interpolator = OvershootInterpolator(1.5f)
        transition.setAnimator(android.animation.LayoutTransition.APPEARING, appearAnimator)

        // DISAPPEARING animation
        val disappearAnimator = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f)
        disappearAnimator.addUpdateListener(updateListener)
        disappearAnimator.interpolator = LinearOutSlowInInterpolator()
        transition.setAnimator(android.animation.LayoutTransition.DISAPPEARING, disappearAnimator)
    }

    /**
     * Sub category list refresh
     */
    fun bindSubCategoryFilters(filters: List<FilterVO>) {
        // An empty list leaves the grid as it is, so the previous items stay visible.
        if (filters.isEmpty()) return

        // Add or remove GridLayout items
        if (gridLayout.childCount <= filters.size) {
            for (i in gridLayout.childCount until filters.size) {
                val itemView = SubCategoryFilterItemView(context)
                val params = android.widget.GridLayout.LayoutParams()
                params.width = columnWidth
                gridLayout.addView(itemView, params)
            }
        } else {
            // Removes from the highest index down so the remaining indexes do not shift during the
            // loop.
            for (i in gridLayout.childCount - 1 downTo filters.size) {
                gridLayout.removeViewAt(i)
            }
        }

        // Binding filter data
        var checkedView: SubCategoryFilterItemView? = null

        // After resizing, childCount equals filters.size, so filters[i] is always in range.
        for (i in 0 until gridLayout.childCount) {
            val filter = filters[i]
            val gridLayoutChild = gridLayout.getChildAt(i)
            val view = gridLayoutChild as SubCategoryFilterItemView
            view.bind(filter, filters)
            // If more than one filter is selected, the last one found is the one scrolled to.
            if (filter.isSelected) {
                checkedView = view
            }
        }

        if (checkedView != null) {
            scrollToChildView(checkedView)
        } else {
            // With no selected item, the grid scrolls back to the top after the transition delay.
            binding.selectedSubCategoryLayout.postDelayed({
                binding.subcategoryScrollView.fullScroll(View.FOCUS_UP)
            }, context.resources.getInteger(R.integer.duration_300_ms).toLong())
        }
    }

    fun setOnPopupDismissListener(listener: OnSellerStoreCategoryPopupDismissListener?) {
        this.dismissListener = listener
    }

    fun setFilterGroup(categoryFilter: FilterGroupVO?, listener: OnSuCategoryFilterListener?) {
        // A null group hides the whole view and keeps the earlier state and listener.
        val show = categoryFilter != null
        WidgetUtil.setVisibleOrGone(this, show)
        if (!show) return

        categoryFilter?.let { group ->
            this.filterGroup = group

            group.filters?.let { filters ->
                if (filters.isNotEmpty()) {
                    // The listener is stored only when there are filters; otherwise the previous
                    // listener stays.
                    this.filterListener = listener

                    // Searching of existing filters
                    val filterList = ArrayList<FilterVO>()
                    FilterUtil.collectFilters(filters, filterList)

                    // Adding each filter that has children to the selected path
                    addLeafFilters(filterList)

                    // Binding to sub category data
                    bindSubCategoryFilters(resolveFilterChildren(filterList))
                }
            }
        }
    }

    /**
     * Adds every filter that has children to the selected path
     */
    private fun addLeafFilters(filters: List<FilterVO>) {
        // Each collected filter with non-empty children becomes a path item, in list order, so the
        // first one added is the one without an arrow.
        filters.filter { !it.children.isNullOrEmpty() }
            .forEach { addSelectedFilter(it) }
    }

    /**
     * Selection of sub category list which will be bound
     */
    private fun resolveFilterChildren(filters: List<FilterVO>): List<FilterVO> {
        // If the last collected filter has children, the grid shows them; otherwise it shows the
        // children of the one before it. For [A, B, C] where C has none, the grid shows B's
        // children; a single filter without children gives an empty list, which
        // bindSubCategoryFilters ignores.
        return when {
            filters.isEmpty() -> ArrayList()
            filters.last().children?.isNotEmpty() == true -> filters.last().children
            filters.size > 1 -> filters[filters.size - 2].children
            else -> ArrayList()
        }
    }

    /**
     * Add selected sub category filter
     */
    fun addSelectedFilter(filter: FilterVO) {
        val view = SelectedFilterItemView(context, filter)

        // The first item of the selected path shows no arrow
        if (binding.selectedSubCategoryLayout.childCount == 0) {
            // The first path item has no arrow, so it cannot be shown as removable.
            view.hideRemoveButton()
        }

        binding.selectedSubCategoryLayout.addView(view)
        // Adding a path item changes which items have a selected child, so every item recomputes
        // its state.
        refreshSelectedItems()
        scheduleSelectedScrollToEnd()
    }

    fun refreshSelectedItems() {
        for (i in 0 until binding.selectedSubCategoryLayout.childCount) {
            val view = binding.selectedSubCategoryLayout.getChildAt(i) as SelectedFilterItemView
            view.updateSelectedState()
        }
    }

    fun removeSelectedFilter(selectedCategory: View) {
        // Remove next item element
        var childCount = binding.selectedSubCategoryLayout.childCount
        // If the view is not found, findPos stays at childCount, the loop below is empty and
        // nothing is removed.
        var findPos = childCount
        for (i in 0 until childCount) {
            if (selectedCategory == binding.selectedSubCategoryLayout.getChildAt(i)) {
                findPos = i
                break
            }
        }

        --childCount
        // Removes only the items after the tapped one, from the end backwards; for 4 items and a
        // tap on index 1, indexes 3 and 2 are removed and the tapped item stays.
        for (i in childCount downTo findPos + 1) {
            binding.selectedSubCategoryLayout.removeView(binding.selectedSubCategoryLayout.getChildAt(i))
        }
        scheduleSelectedScrollToEnd()
    }

    /**
     * True while either this view or the listener is loading; the setter changes only the local
     * flag, so the listener can keep this true.
     */
    var isLoading: Boolean
        get() = loading || filterListener?.isLoading == true
        set(isLoading) {
            loading = isLoading
        }

    /**
     * Scroll + Animation
     */
    fun scrollToChildView(child: View) {
        // Posted so the child's position is read after layout, for example bottom 900, height 100
        // and a 600 px viewport scroll to 400.
        child.post {
            val childBottomY = child.bottom + child.height
            val scrollHeight = binding.subcategoryScrollView.height

            binding.subcategoryScrollView.postDelayed({
                binding.subcategoryScrollView.smoothScrollTo(0, childBottomY - scrollHeight)
            }, context.resources.getInteger(R.integer.duration_500_ms).toLong())
        }
    }

    private fun scheduleSelectedScrollToEnd() {
        // Waits for the layout transition, then scrolls the path row to its right end so the
        // newest item is visible.
        binding.selectedSubCategoryLayout.postDelayed({
            binding.selectedSubCategoryScrollView.fullScroll(View.FOCUS_RIGHT)
        }, resources.getInteger(R.integer.duration_300_ms).toLong())
    }

    /**
     * SubCategory View
     */
    inner class SubCategoryFilterItemView(context: Context) : FrameLayout(context) {
        private val binding: SellerStoreSubCategoryFilterItemLayoutBinding
        private lateinit var filter: FilterVO
        /**
         * The filters on the grid's current level, including this item's own filter; used to clear
         * sibling selection.
         */
        private var sameDepthFilters: List<FilterVO> = ArrayList()

        private val clickListener = View.OnClickListener {
            // Ignores taps while an update is running; the flag is set here and cleared only after
            // the delayed work ends.
            if (isLoading) return@OnClickListener

            isLoading = true

            this@SubCategoryFilterItemView.postDelayed({
                // A filter with children moves down a level; one without children is toggled in
                // place.
                val hasChildren = filter.children?.isNotEmpty() == true

                if (hasChildren) {
                    // Filter Selection
                    FilterUtil.clearSelectionRecursively(sameDepthFilters)
                    filter.setSelected(true)
                    addSelectedFilter(filter)
                    bindSubCategoryFilters(filter.children)
                } else {
                    // The new state is read before the siblings are cleared, because
                    // sameDepthFilters also contains this filter and clearing it would lose the
                    // current value.
                    var isSelected = !filter.isSelected()

                    // sibling filter uncheck
                    if (sameDepthFilters.isNotEmpty()) {
                        FilterUtil.clearSelectionRecursively(sameDepthFilters)
                        // Redraws every grid item, since the clear can unselect items other than
                        // this one.
                        refreshSiblings()
                    }

                    // selection
                    filter.setSelected(isSelected)
                    refreshSelectedItems()
                    if (isSelected) {
                        scrollToChildView(this@SubCategoryFilterItemView)
                    }
                }

                refreshSelection()
                filterListener?.onSubCategoryFilterChange()
                // Cleared last, so clicks stay blocked for the whole delay and the listener
                // callback.
                isLoading = false
            }, this@SubCategoryFilterItemView.resources.getInteger(R.integer.duration_300_ms).toLong())
        }

        init {
            binding = SellerStoreSubCategoryFilterItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
            ClickHookDispatcher.setOnClickListener(binding.layout, clickListener)
        }

        fun bind(filter: FilterVO, sameDepthFilterList: List<FilterVO>) {
            sameDepthFilters = sameDepthFilterList
            setFilterData(filter)
        }

        private fun setFilterData(filter: FilterVO) {
            this.filter = filter
            binding.categoryName.text = filter.name
            refreshSelection()
        }

        private fun refreshSelection() {
            binding.categoryName.isSelected = filter.isSelected
        }

        private fun refreshSiblings() {
            // Uses the outer grid, so all items on the current level are refreshed, not just this
            // one.
            val parent = gridLayout
            for (i in 0 until parent.childCount) {
                val v = parent.getChildAt(i) as SubCategoryFilterItemView
                v.refreshSelection()
            }
        }
    }

    /**
     * Selected Category Item View
     */
    inner class SelectedFilterItemView(context: Context?, filter: FilterVO) : LinearLayout(context) {
        private val binding: SellerStoreSubCategorySelectedItemLayoutBinding
        private lateinit var filter: FilterVO

        private val unselectListener = View.OnClickListener {
            if (isLoading) return@OnClickListener

            isLoading = true

            // Doing nothing when there is last filter
            if (hasChildren()) {
                // Clears the selections under this path item and shows its children in the grid
                // again.
                FilterUtil.clearSelectionRecursively(filter.children)
                bindSubCategoryFilters(filter.children)
            }

            // Path items after this one are removed; this one stays and now has no selected child.
            removeSelectedFilter(this@SelectedFilterItemView)
            updateSelectedState()
            this@SellerStoreSubCategoryPopupView.filterListener?.onSubCategoryFilterChange()
            // Unlike a grid click, this runs at once without a delay.
            isLoading = false
        }

        init {
            binding = SellerStoreSubCategorySelectedItemLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
            bindFilter(filter)
        }

        private fun hasChildren(): Boolean {
            // True only when FilterUtil.findFirstSelected finds a selected child, so it marks an
            // item in the middle of the path rather than one that has children.
            return FilterUtil.findFirstSelected(filter.children) != null
        }

        fun bindFilter(filter: FilterVO) {
            this.filter = filter
            binding.arrow.visibility = View.VISIBLE
            binding.categoryName.text = filter.name
            ClickHookDispatcher.setOnClickListener(binding.layout, unselectListener)
            updateSelectedState()
        }

        fun hideRemoveButton() {
            binding.arrow.visibility = View.GONE
            binding.categoryName.setPadding(0, 0, 0, 0)
        }

        fun updateSelectedState() {
            // A path item with a selected child is shown unselected and clickable; the deepest
            // item is shown selected and not clickable.
            if (hasChildren()) {
                binding.categoryName.isSelected = false
                isClickable = true
            } else {
                binding.categoryName.isSelected = true
                isClickable = false
            }
        }
    }

    interface OnSellerStoreCategoryPopupDismissListener {
        fun onDismiss()
    }

    interface OnSuCategoryFilterListener {
        /**
         * Called after every change made from the grid or the path.
         */
        fun onSubCategoryFilterChange()

        fun onClosed()

        /**
         * Combined with the view's own flag in isLoading to block clicks.
         */
        val isLoading: Boolean
    }
}
