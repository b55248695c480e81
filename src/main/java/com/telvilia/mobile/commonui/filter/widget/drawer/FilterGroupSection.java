/*
 * Turns one FilterGroup into a flat list of FilterHierarchyItem rows, each with a nesting depth,
 * for the expandable drawer adapter. refreshItems clears the list and rebuilds it through
 * flattenFilters, buildItems and addChildItems, whose rules depend on the group's view type.
 * getGroupCount and getChildCountAt then tell the adapter how many rows the section has and which
 * holder type each row uses. Rows are not rebuilt on their own, so callers call refreshItems after
 * the selection changes.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer;

import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupSection extends GroupSection<FilterGroup, FilterHierarchyItem> {
    /**
     * The same list is reused across refreshes, and getChildren hands out this instance.
     */
    private List<FilterHierarchyItem> items = new ArrayList<>();

    public FilterGroupSection(FilterGroup group) {
        super(group);
    }

    /**
     * Appends parent's children at depth. RADIO adds them only under a selected parent. Every type
     * except HIERARCHY recurses, so CHECKBOX lists the whole tree while HIERARCHY stops after one
     * level. Example for RADIO: a selected A with an unselected child B, where B has child C,
     * gives B at depth 2 and no C.
     */
    private void addChildItems(FilterGroup.ViewType viewType, List<FilterHierarchyItem> result, Filter parent, int depth) {
        List<Filter> children = parent.getChildren();

        if (CollectionUtil.isEmpty(children)) {
            return;
        }

        if (FilterGroup.ViewType.RADIO == viewType && !parent.isSelected()) {
            return;
        }

        for (Filter child : children) {
            FilterHierarchyItem item = new FilterHierarchyItem(child);
            item.setDepth(depth);

            result.add(item);

            if (FilterGroup.ViewType.HIERARCHY != viewType) {
                addChildItems(viewType, result, child, depth + 1);
            }
        }
    }

    /**
     * 필터와 하위 필터를 depth 와 함께 아이템으로 만든다. HIERARCHY 타입은 선택된 하위 필터만 따라 내려간다.
     */
    private List<FilterHierarchyItem> buildItems(FilterGroup.ViewType viewType, Filter filter, int depth) {
        List<FilterHierarchyItem> result = new ArrayList<>();

        FilterHierarchyItem item = new FilterHierarchyItem(filter);
        item.setDepth(depth);

        result.add(item);

        if (FilterGroup.ViewType.HIERARCHY == viewType) {
            Filter selectedChild = FilterUtils.findFirstSelected(filter.getChildren());

            if (selectedChild != null) {
                result.addAll(buildItems(viewType, selectedChild, depth + 1));
            } else {
                addChildItems(viewType, result, filter, depth + 1);
            }
        } else {
            addChildItems(viewType, result, filter, depth + 1);
        }
        return result;
    }

    private void flattenFilters(FilterGroup group) {
        List<Filter> filters = group.getFilters();

        // Example for HIERARCHY: top-level A (selected) and D; A has a selected child B, and B has
        // unselected children C and E. The rows become A at depth 1, B at 2, C and E at 3, and D
        // is left out. With nothing selected at the top level, only the top-level filters appear,
        // all at depth 1.
        if (FilterGroup.ViewType.HIERARCHY == group.getViewType()) {
            Filter selected = FilterUtils.findFirstSelected(filters);
            if (selected != null) {
                List<FilterHierarchyItem> items = buildItems(group.getViewType(), selected, 1);
                this.items.addAll(items);
            } else {
                for (int i = 0; i < filters.size(); i++) {
                    Filter filter = filters.get(i);
                    FilterHierarchyItem item = new FilterHierarchyItem(filter);
                    item.setDepth(1);

                    this.items.add(item);
                }
            }
        } else {
            for (int i = 0; i < filters.size(); i++) {
                List<FilterHierarchyItem> items = buildItems(group.getViewType(), filters.get(i), 1);
                this.items.addAll(items);
            }
        }
    }

    @Override
    public List<FilterHierarchyItem> getChildren() {
        return this.items;
    }

    /**
     * A collapsed section is a single header row. An expanded one has one row per item, plus the
     * header only when enabled. For example, 4 items give 5 rows, or 4 rows for a hidden group.
     */
    @Override
    public int getGroupCount() {
        if (isAllSelected()) {
            if (isEnabled()) {
                return CollectionUtil.size(items) + 1;
            } else {
                return CollectionUtil.size(items);
            }
        }

        return 1;
    }

    /**
     * Returns the FilterViewHolderType code for the row at groupIndex: 3 for the header row of an
     * enabled section, otherwise 4, 5 or 6 by view type. A result of 0 maps to ITEM_TYPE_BASE and
     * so to the adapter's empty BaseViewHolder.
     */
    @Override
    public int getChildCountAt(int groupIndex) {
        if (groupIndex == 0 && isEnabled()) {
            return FilterViewHolderType.GROUP.getType();
        }

        if (CollectionUtil.isNotEmpty(items)) {
            FilterGroup.ViewType viewType = ((FilterGroup) getTag()).getViewType();

            if (FilterGroup.ViewType.CHECKBOX == viewType) {
                return FilterViewHolderType.ITEM_CHECKBOX.getType();
            } else if (FilterGroup.ViewType.RADIO == viewType) {
                return FilterViewHolderType.ITEM_RADIO.getType();
            } else if (FilterGroup.ViewType.HIERARCHY == viewType) {
                return FilterViewHolderType.ITEM_HIERARCHY.getType();
            }
        }
        return 0;
    }

    public void refreshItems() {
        // Cleared first, so a group with null filters or a null view type ends up with no rows.
        items.clear();

        FilterGroup filterGroup = (FilterGroup) getTag();
        if (filterGroup.getFilters() == null) {
            return;
        }
        if (filterGroup.getViewType() == null) {
            return;
        }
        flattenFilters(filterGroup);
    }

    /**
     * Returns null when there are no items. Otherwise position must be a valid index into items.
     */
    @Override
    public FilterHierarchyItem getChild(int position) {
        if (CollectionUtil.isNotEmpty(items)) {
            return items.get(position);
        }
        return null;
    }
}
