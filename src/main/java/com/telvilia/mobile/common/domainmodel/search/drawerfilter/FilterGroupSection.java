/*
 * Turns one filter group into the flat list of rows a drawer filter list shows. refresh() clears
 * the shared items list and rebuilds it from the group's filters, placing nested children at a
 * growing position depth. Which filters expand depends on the group's select type and value type,
 * and on the rocketDelivery flag, which drops one of two delivery values from child lists.
 * getGroupCount, getChildCountAt and getChild then read items, and getChildCountAt returns a
 * FilterHolderType code for each row. setRocketDelivery must be called before refresh() to affect
 * the rows.
 */
package com.telvilia.mobile.common.domainmodel.search.drawerfilter;

import com.telvilia.mobile.common.domainmodel.search.FilterLayoutType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterViewCode;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.FilterViewType;
import com.telvilia.mobile.common.dto.search.HierarchyItem;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupSection extends GroupSection<FilterGroupVO, HierarchyItem> {

    /**
     * Rows in display order. refresh() rebuilds this list in place, and getChildren() returns it
     * directly.
     */
    private List<HierarchyItem> items = new ArrayList<>();
    private boolean rocketDelivery;

    public FilterGroupSection(final FilterGroupVO item) {
        super(item);
    }

    /**
     * Appends every child of item as a row at the given position and links each child back to item
     * as its parent filter. The caller must pass an item whose children list is non-null. Only for
     * the SERVICE value type does it descend into grandchildren, one position deeper, so a SERVICE
     * tree is listed depth-first in full.
     */
    private void collectChildItems(String valueType,
                                   int position,
                                   FilterVO item, List<HierarchyItem> hierarchyItems) {
        // With rocketDelivery true, children valued ROCKET_DELIVERY are skipped; with it false,
        // children valued ROCKET_WOW_DELIVERY are skipped instead.
        for(FilterVO filterVO : item.getChildren()) {
            if(rocketDelivery) {
                if("ROCKET_DELIVERY".equals(filterVO.getValue())) {
                    continue;
                }
            } else {
                if("ROCKET_WOW_DELIVERY".equals(filterVO.getValue())) {
                    continue;
                }
            }

            filterVO.setParentFilter(item);
            HierarchyItem hierarchyItem = new HierarchyItem(filterVO);
            hierarchyItem.setPosition(position);
            hierarchyItems.add(hierarchyItem);
            if(StringUtil.isEquals(valueType, FilterValueType.SERVICE.getValueType()) && CollectionUtil.isNotEmpty(filterVO.getChildren())) {
                collectChildItems(valueType, position+1, filterVO, hierarchyItems);
            }
        }
    }

    /**
     * Fills items starting at position 1. In a SINGLE_CHECKBOX group, a selected filter expands
     * only along its selected branch. A SERVICE CHECKBOX group expands every top filter, and any
     * other group lists the top filters flat. The second test reads the view type without a null
     * check, so it depends on refresh() having checked it.
     */
    private void addFilterItems(FilterGroupVO item) {
        if(item == null) {
            return;
        }
        List<FilterVO> filterVOs = item.getFilters();
        FilterVO selectedFilterVO = FilterUtil.findFirstSelected(filterVOs);
        if (selectedFilterVO != null && getTag().getViewType() != null && StringUtil.isEquals(FilterViewCode.SINGLE_CHECKBOX.getCode(), getTag().getViewType().getSelectType())) {
            items.addAll(buildHierarchyItems(item.getValueType(), selectedFilterVO, 1));
        } else {
            if(StringUtil.isEquals(FilterValueType.SERVICE.getValueType(),
                    getTag().getValueType()) && StringUtil.isEquals(FilterViewCode.CHECKBOX.getCode(), getTag().getViewType().getSelectType())) {
                for (int i = 0, size = filterVOs.size(); i < size; i++) {
                    items.addAll(buildHierarchyItems(item.getValueType(), filterVOs.get(i), 1));
                }
            } else {
                for (int i = 0, size = filterVOs.size(); i < size; i++) {
                    HierarchyItem item_ = new HierarchyItem(filterVOs.get(i));
                    item_.setPosition(1);
                    items.add(item_);
                }
            }
        }
    }

    /**
     * Returns filterVO as a row followed by its children. If a child is selected and has children
     * of its own, outside SERVICE, it recurses into that child only; otherwise it lists all
     * children one level deeper. Example: A with selected child B, where B has unselected children
     * C and D, non-SERVICE, gives A@1, B@2, C@3, D@3 and leaves out B's siblings.
     */
    private List<HierarchyItem> buildHierarchyItems(String valueType, FilterVO filterVO, int position) {
        List<HierarchyItem> hierarchyItems = new ArrayList<>();
        HierarchyItem item = new HierarchyItem(filterVO);
        item.setPosition(position);
        hierarchyItems.add(item);
        if(filterVO.getChildren() != null) {
            FilterVO sub_ = FilterUtil.findFirstSelected(filterVO.getChildren());
            if(sub_ != null) {
                if(sub_.getChildren() == null || StringUtil.isEquals(valueType, FilterValueType.SERVICE.getValueType())) {
                    collectChildItems(valueType,position+1, filterVO, hierarchyItems);
                } else {
                    hierarchyItems.addAll(buildHierarchyItems(valueType,sub_, position + 1));
                }
            } else {
                collectChildItems(valueType,position+1, filterVO, hierarchyItems);
            }
        }
        return hierarchyItems;
    }

    @Override
    public List<HierarchyItem> getChildren() {
        return items;
    }

    @Override
    public int getGroupCount() {
        // Example: four rows in an all-selected, enabled group give 5, or 4 when disabled. When
        // not all selected, the count is 1 whatever items holds.
        if(isAllSelected()) {
            if(isEnabled()) {
                return CollectionUtil.size(items) + 1; // Group을 포함하여 1개 추가
            } else {
                return CollectionUtil.size(items);
            }
        } else {
            return 1; // Group만 1개 추가
        }
    }

    @Override
    public int getChildCountAt(int groupIndex) {
        // When enabled, index 0 is the group row, and IMAGE_PLANE layouts use the service group
        // holder.
        if(groupIndex == 0 && isEnabled()) {
            if(getTag() != null && StringUtil.isEquals(getTag().getLayoutType(), FilterLayoutType.IMAGE_PLANE.getType())) {
                return FilterHolderType.GROUP_SERVICE.getType();
            } else {
                return FilterHolderType.GROUP.getType();
            }
        } else if(CollectionUtil.isNotEmpty(items)) {
            FilterViewType filterViewType = getTag().getViewType();
            if(filterViewType == null) {
                return FilterHolderType.ITEM_CHECK.getType();
            }
            if(FilterViewCode.SINGLE_CHECKBOX.getCode().equals(filterViewType.getSelectType())) {
                return FilterHolderType.ITEM_HIERARCHY.getType();
            }

            if(FilterViewCode.CHECKBOX.getCode().equals(filterViewType.getSelectType())) {
                // Checks the row at the same index in items. A row nested below position 1 gets
                // the hierarchy check holder.
                if(CollectionUtil.isValidIndex(items, groupIndex) && items.get(groupIndex).getPosition() > 1) {
                    return FilterHolderType.ITEM_HIERARCHY_CHECK.getType();
                }
                return FilterHolderType.ITEM_CHECK.getType();
            }

            if(FilterViewCode.SELECT.getCode().equals(filterViewType.getSelectType())) {
                return FilterHolderType.ITEM_RADIO.getType();
            }
        }

        // 0 is the code of ITEM_TYPE_BASE. It is returned when items is empty, or when a view type
        // is present but its select type matches none of the three codes.
        return 0;
    }

    @Override
    public HierarchyItem getChild(int position) {
        // Returns null only for an empty list. An out-of-range position throws from List.get.
        if(CollectionUtil.isNotEmpty(items)) {
            return items.get(position);
        }
        return null;
    }

    public void refresh() {
        // Clears first so rows never accumulate. If the filters or the view type is null, the
        // section stays empty.
        items.clear();
        if(getTag().getFilters() != null && getTag().getViewType() != null) {
            addFilterItems(getTag());

            if(FilterViewCode.SINGLE_CHECKBOX.getCode().equals(getTag().getViewType().getSelectType())) {
                for (HierarchyItem item : items) {
                    if(item.getFilter().isSelected()) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Takes effect at the next refresh(); rows already built are not filtered again.
     */
    public void setRocketDelivery(boolean rocketDelivery) {
        this.rocketDelivery = rocketDelivery;
    }
}
