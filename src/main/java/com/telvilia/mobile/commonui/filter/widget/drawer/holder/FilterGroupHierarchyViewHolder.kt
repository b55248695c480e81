/*
 * Shows a filter group as a trail of selected ancestor filters followed by the options at the
 * deepest level reached. collectHierarchy follows the first selected filter that has children down
 * the tree and returns the trail, the options at the level where it stops, and that level's depth.
 * bindData gives the trail to recyclerViewSelected and the options to recyclerViewSubCategory,
 * each through its own GroupHierarchyItemAdapter, and indents the option list by depth. A click on
 * an item deselects its siblings, toggles the item and its children through FilterUtils, and
 * passes the filter to the group adapter's click listener.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer.holder

import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemFilterGroupHierarchyBinding
import com.telvilia.mobile.commonui.databinding.ItemFilterGroupHierarchyItemBinding
import com.telvilia.mobile.commonui.filter.FilterItemImpressionManager
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder
import com.telvilia.mobile.commonui.filter.widget.FilterTextStyle
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSection
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSectionAdapter
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterHierarchyItem
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.platform.rds.theme.Theme
import kotlin.math.max

/**
 * Exposes both inner lists as recyclerViews so FilterItemImpressionManager can inspect their rows.
 */
class FilterGroupHierarchyViewHolder(
    private val binding: ItemFilterGroupHierarchyBinding,
    private val viewBinder: FilterContentViewBinder,
    private val theme: Theme
) : FilterGroupSectionAdapter.BaseViewHolder(binding.root), FilterItemImpressionManager.RecyclerViewsProvider {
    override fun bindData(
        data: FilterData?,
        section: GroupSection<*>?,
        index: GroupExpandableRecyclerAdapter.GroupIndex?,
        itemClickListener: GroupExpandableRecyclerAdapter.OnItemClickListener
    ) {
        // The base class handles the shared binding first; this holder renders only when the
        // section is a FilterGroupSection whose tag holds a FilterGroup.
        super.bindData(data, section, index, itemClickListener)
        (section as? FilterGroupSection)?.let { it.tag as FilterGroup? }?.let { filterGroup ->
            val (lastFilterList, childFilterList, indentParam) = collectHierarchy(
                emptyList(),
                emptyList(),
                filterGroup.filters,
                0
            )
            // Draws the group title in the title layout, using the style that create set.
            viewBinder.bind(filterGroup.layout)
            // The trail adapter gets no siblings, so a click on an ancestor resets no other filter
            // and only toggles that ancestor and its children.
            val hierarchyItemAdapter = GroupHierarchyItemAdapter(emptyList(), index, itemClickListener, theme)
            hierarchyItemAdapter.items = lastFilterList
            hierarchyItemAdapter.notifyDataSetChanged()
            binding.recyclerViewSelected.adapter = hierarchyItemAdapter

            // Each option's siblings are all the options at that level, which lets a click act as
            // a single choice within the level.
            val subCategoryHierarchyItemAdapter = GroupHierarchyItemAdapter(
                childFilterList.map { it.filter }, index, itemClickListener, theme
            )
            subCategoryHierarchyItemAdapter.items = childFilterList
            subCategoryHierarchyItemAdapter.notifyDataSetChanged()
            binding.recyclerViewSubCategory.adapter = subCategoryHierarchyItemAdapter
            (binding.recyclerViewSubCategory.layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                (Dp.dp(14, binding.root.context) * max(indentParam - 2, 0))
        }
    }

    companion object {
        /**
         * Inflates the layout, attaches the trail indentation decoration and sets a bold 14-size
         * gray title style before building the holder.
         */
        fun create(parent: ViewGroup, theme: Theme): FilterGroupHierarchyViewHolder {
            val binding = ItemFilterGroupHierarchyBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            binding.recyclerViewSelected.addItemDecoration(selectedItemDecorator)
            val binder = FilterContentViewBinder(parent.context, binding.layoutTitle, null)
            binder.setFilterTextStyle(
                FilterTextStyle
                    .builder()
                    .textSize(14)
                    .textColor(ContextCompat.getColor(parent.context, R.color.rds_gray_800))
                    .bold(true)
                    .build()
            )
            return FilterGroupHierarchyViewHolder(binding, binder, theme)
        }

        /**
         * Recursive walk through the selected branch. For example, top level [A, B] with A
         * selected and children [A1, A2], and A1 selected with no children, gives trail [A at
         * depth 1], options [A1, A2] at depth 2, and depth 2.
         */
        private fun collectHierarchy(
            summaryFilterList: List<FilterHierarchyItem>,
            childFilterList: List<FilterHierarchyItem>,
            filters: List<Filter>,
            indentParam: Int
        ): Triple<List<FilterHierarchyItem>, List<FilterHierarchyItem>, Int> {
            // Only the first selected filter at each level is followed, so other selected filters
            // at the same level add nothing to the trail.
            val selectedFilter = FilterUtils.findFirstSelected(filters)
            val children = selectedFilter?.children
            // The walk goes deeper only when the selected filter has children. With no selection,
            // or a selected leaf, it stops and lists the whole current level.
            return if (selectedFilter != null && children?.isNotEmpty() == true) {
                val filterHierarchyItem = FilterHierarchyItem(selectedFilter)
                filterHierarchyItem.depth = indentParam + 1
                collectHierarchy(
                    summaryFilterList + filterHierarchyItem, childFilterList, children, indentParam + 1
                )
            } else {
                val childFilters: MutableList<FilterHierarchyItem> = arrayListOf()
                for (filter in filters) {
                    val filterHierarchyItem = FilterHierarchyItem(filter)
                    filterHierarchyItem.depth = indentParam + 1
                    childFilters.add(filterHierarchyItem)
                }
                // If the top level has no selected parent, the trail is empty and the returned
                // depth is 1.
                Triple(summaryFilterList, childFilters, indentParam + 1)
            }
        }

        // Indents each selected level one step further than the previous one
        private val selectedItemDecorator = object : RecyclerView.ItemDecoration() {
            // Uses the adapter position, not the filter's depth, so the trail must list ancestors
            // in order from the top down.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Positions 0 and 1 stay flush. Position 2 gets 14dp and position 3 gets 28dp.
                if (position > 1) {
                    outRect.left = Dp.dp(14, view.context) * (position - 1)
                }
            }
        }
    }

    /**
     * Built on each read and always returns the same two lists of this binding.
     */
    override val recyclerViews: List<RecyclerView> get() =
        listOf(binding.recyclerViewSelected, binding.recyclerViewSubCategory)

    /**
     * Both lists are rebuilt on every bindData, and items is assigned after construction, so no
     * item diffing is needed.
     */
    private class GroupHierarchyItemAdapter constructor(
        private val siblings: List<Filter>,
        private val groupIndex: GroupExpandableRecyclerAdapter.GroupIndex?,
        private val itemClickListener: GroupExpandableRecyclerAdapter.OnItemClickListener,
        private val theme: Theme
    ) : RecyclerView.Adapter<GroupHierarchyItemAdapter.HierarchyViewHolder>() {
        var items = emptyList<FilterHierarchyItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HierarchyViewHolder {
            val binding = ItemFilterGroupHierarchyItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return HierarchyViewHolder(binding, theme)
        }

        override fun getItemCount() = items.size

        // Every row gets the same sibling list and click listener, so a click on any row can reset
        // the rest of its level.
        override fun onBindViewHolder(holder: HierarchyViewHolder, position: Int) {
            holder.bind(siblings, items[position], groupIndex, itemClickListener)
        }

        // Keeps the bound item so getFilter can report it to impression tracking. getFilter
        // returns null before the first bind.
        class HierarchyViewHolder(private val binding: ItemFilterGroupHierarchyItemBinding, private val theme: Theme) :
                RecyclerView.ViewHolder(binding.root), FilterItemImpressionManager.FilterItemProvider {
            override fun getFilter() = item?.filter

            private var item: FilterHierarchyItem? = null

            fun bind(
                siblings: List<Filter>,
                item: FilterHierarchyItem,
                groupIndex: GroupExpandableRecyclerAdapter.GroupIndex?,
                itemClickListener: GroupExpandableRecyclerAdapter.OnItemClickListener
            ) {
                this.item = item
                // The indent icon marks rows below the top level, which means a depth of 2 or
                // more.
                binding.iconIndent.visibility = if (item.depth > 1) View.VISIBLE else View.GONE
                binding.textTitle.text = item.filter.title
                if (FontScaleInfoProvider.isLargeFontScale(getItemContext(this))) {
                    binding.textTitle.isSingleLine = false
                }
                // Selected rows are bold with a visible cancel icon, tinted by theme. Unselected
                // rows use the regular face and hide the icon.
                if (item.filter.isSelected) {
                    binding.textTitle.setTextColor(ContextCompat.getColor(itemView.context,
                        if (theme == Theme.RLUX) R.color.rds_bluegray_1000 else R.color.rds_blue_600))
                    if (theme == Theme.RLUX) {
                        binding.iconCancel.imageTintList = ContextCompat.getColorStateList(itemView.context, R.color.rds_bluegray_1000)
                    } else {
                        binding.iconCancel.imageTintList = ContextCompat.getColorStateList(itemView.context, R.color.rds_blue_600)
                    }
                    binding.textTitle.typeface = Typeface.DEFAULT_BOLD
                    binding.iconCancel.visibility = View.VISIBLE
                } else {
                    binding.textTitle.setTextColor(ContextCompat.getColor(itemView.context,
                        if (theme == Theme.RLUX) R.color.rds_bluegray_1000 else R.color.rds_bluegray_900))
                    binding.textTitle.typeface = Typeface.DEFAULT
                    binding.iconCancel.visibility = View.GONE
                }
                // The listener captures this bind's item and siblings, so each rebind replaces it
                // so that clicks act on the current item.
                ClickHookDispatcher.setOnClickListener(binding.layout, View.OnClickListener { view ->
                    handleItemClick(siblings, item, itemClickListener, groupIndex, view)
                })
            }

            companion object {
                private fun handleItemClick(
                    siblings: List<Filter>,
                    item: FilterHierarchyItem,
                    itemClickListener: GroupExpandableRecyclerAdapter.OnItemClickListener,
                    groupIndex: GroupExpandableRecyclerAdapter.GroupIndex?,
                    view: View
                ) {
                    // Deselects only the other filters in the list. Their descendants keep their
                    // selection state.
                    siblings.filter { it != item.filter }
                        .forEach { it.isSelected = false }
                    // Reads the item's state after the siblings are cleared, so a selected item is
                    // turned off and an unselected one is turned on, along with its children.
                    FilterUtils.setFilterAndChildrenSelected(item.filter, !item.filter.isSelected)

                    // Runs after the selection has changed, so the listener sees the new state.
                    itemClickListener.onSectionItemClickListener(view, groupIndex, item.filter)
                }
            }
        }
    }
}
