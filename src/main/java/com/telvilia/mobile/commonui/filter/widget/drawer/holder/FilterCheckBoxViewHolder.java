/*
 * Binds one row of a filter drawer section that shows a single filter from a hierarchy, with a
 * checkbox and left and right content areas. bind finds the row's FilterHierarchyItem among the
 * section's children by item index. It then indents the row by depth, shows or hides the divider
 * from the next item's depth, and sets the enabled and checked state. Rows whose filter view type
 * is "CHILD_CHECKBOX" hide the checkbox and get no click listener. The section and index are
 * stored on itemView as a ClickItemWrapper tag, which onClick reads back to toggle the filter and
 * report to the adapter's listener.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction;
import com.telvilia.mobile.common.dto.search.filter.FilterLayout;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.FilterItemImpressionManager;
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder;
import com.telvilia.mobile.commonui.filter.widget.drawer.ClickItemWrapper;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSection;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSectionAdapter;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterHierarchyItem;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

/**
 * getFilter serves the impression manager with the filter of the most recent bind that found an
 * item.
 */
public class FilterCheckBoxViewHolder extends FilterGroupSectionAdapter.BaseViewHolder implements View.OnClickListener,
                                                                                         FilterItemImpressionManager.FilterItemProvider {
    private ViewGroup                               parentLayout;
    private ViewGroup                               leftLayout;
    private ViewGroup                               rightLayout;
    private CheckBox                                checkBox;
    private View                                    divider;

    /**
     * Assigned only when bind finds an item, so a bind that returns early keeps the previous
     * value.
     */
    private FilterHierarchyItem                     hierarchyItem;
    private FilterContentViewBinder                 contentBinder;
    /**
     * filterData and clickListener are stored at the end of bind, and onClick reads filterData's
     * map without a null check, so a click depends on an earlier bind that reached its end.
     */
    private FilterData                              filterData;
    private GroupExpandableRecyclerAdapter.OnItemClickListener   clickListener;

    public static FilterCheckBoxViewHolder create(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_checkbox_rds, parent, false);
        return new FilterCheckBoxViewHolder(view);
    }

    public FilterCheckBoxViewHolder(final View view) {
        super(view);
        parentLayout = view.findViewById(R.id.layout_parent);
        leftLayout = view.findViewById(R.id.layout_left);
        rightLayout = view.findViewById(R.id.layout_right);
        checkBox = view.findViewById(R.id.checkbox_filter);
        divider = view.findViewById(R.id.view_divider);

        // Neither view takes taps at creation; bind later makes itemView clickable per row, and
        // the checkbox never handles taps itself, so the row listener drives every toggle.
        view.setClickable(false);
        checkBox.setClickable(false);

        // The binder fills both side layouts; a POPUP action shows an alert whose message is the
        // action's value.
        contentBinder = new FilterContentViewBinder(view.getContext(), leftLayout, rightLayout);
        contentBinder.registerAction(FilterContentAction.Type.POPUP, (FilterContentAction fca) -> {
           return showPopup(view, fca);
        });
    }

    /**
     * Returns the child at the index's item position, or null when the section is null, has no
     * children, or the position is out of range; children are cast to FilterHierarchyItem.
     */
    private FilterHierarchyItem getItemAt(final FilterGroupSection section, final GroupExpandableRecyclerAdapter.GroupIndex index) {
        if (section == null || CollectionUtil.isEmpty(section.getChildren())) {
            return null;
        }

        final int itemIdx = index.getItemIndex();
        if (CollectionUtil.hasIndex(section.getChildren(), itemIdx)) {
            return (FilterHierarchyItem) section.getChildren().get(itemIdx);
        }

        return null;
    }

    /**
     * Looks one position ahead: in a section of 3 children, item 1 yields item 2, and item 2 (the
     * last) yields null.
     */
    private FilterHierarchyItem getNextItem(final FilterGroupSection section, final GroupExpandableRecyclerAdapter.GroupIndex index) {
        if (section == null || CollectionUtil.isEmpty(section.getChildren())) {
            return null;
        }

        final int nextItemIdx = index.getItemIndex() + 1;
        if (CollectionUtil.hasIndex(section.getChildren(), nextItemIdx)) {
            return (FilterHierarchyItem) section.getChildren().get(nextItemIdx);
        }

        return null;
    }

    /**
     * Returns a null Void, which the registered POPUP lambda hands back.
     */
    private static Void showPopup(final View view, final FilterContentAction action) {
        CommonDialog.showAlert(view.getContext(), null, action.getValue(),
                view.getResources().getString(R.string.str_identify), null, null);
        return null;
    }

    /**
     * The divider shows after the last row or before a new depth-1 entry, and is hidden between a
     * parent and its deeper children.
     */
    private void updateDivider(final FilterHierarchyItem nextItem) {
        if (nextItem == null || nextItem.getDepth() == 1) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Left padding grows 16dp per level past 1: depth 1 gives 16dp and depth 3 gives 16 + 2 × 16 =
     * 48dp. Right padding stays 6dp and vertical padding 0.
     */
    private void updatePadding(final int depth) {
        int paddingLeft = Dp.convertToPixels(itemView.getContext(), 16);
        int paddingRight = Dp.convertToPixels(itemView.getContext(), 6);
        if (depth > 1) {
            paddingLeft = paddingLeft + (depth - 1) * Dp.convertToPixels(itemView.getContext(), 16);
        }

        parentLayout.setPadding(paddingLeft, 0, paddingRight, 0);
    }

    private void updateState(final boolean isEnabled, final boolean isSelected) {
        itemView.setEnabled(isEnabled);
        checkBox.setEnabled(isEnabled);
        checkBox.setChecked(isSelected);

        contentBinder.setViewEnabled(isEnabled);
    }

    /**
     * Returns early, leaving the row as it was last bound, when the section is not a
     * FilterGroupSection, its tag is null, or no item exists at the index.
     */
    @Override
    public void bind(final FilterData filterData, final GroupSection section, final GroupExpandableRecyclerAdapter.GroupIndex index, final GroupExpandableRecyclerAdapter.OnItemClickListener clickListener) {
        super.bind(filterData, section, index, clickListener);
        if (!(section instanceof FilterGroupSection)) {
            return;
        }

        final FilterGroupSection filterGroupSection = (FilterGroupSection) section;
        Object tag = filterGroupSection.getTag();
        if (tag == null) {
            return;
        }

        final FilterHierarchyItem item = getItemAt(filterGroupSection, index);
        if (item == null) {
            return;
        }

        hierarchyItem = item;

        final Filter filter = item.getFilter();
        // The isSelectedInMap result becomes the enabled state, and a row shows as checked only if
        // that is also true, so a disabled row is never checked.
        final boolean isActive = FilterUtils.isSelectedInMap(filterData.getFilterMap(), filter);
        final boolean isSelected = isActive && filter.isSelected();
        final boolean isChildCheckbox = "CHILD_CHECKBOX".equals(filter.getViewType());
        bindLayout(filter.getLayout(), isSelected);

        updatePadding(item.getDepth());
        updateDivider(getNextItem(filterGroupSection, index));
        updateState(isActive, isSelected);

        // INVISIBLE keeps the checkbox's space so content stays aligned, and the listener is
        // removed so the row ignores taps.
        if (isChildCheckbox) {
            checkBox.setVisibility(View.INVISIBLE);
            ClickHookDispatcher.setOnClickListener(itemView, null);
            itemView.setClickable(false);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            itemView.setClickable(true);
            ClickHookDispatcher.setOnClickListener(itemView, this);
        }

        // Read back by onClick to find the section and index that were bound.
        itemView.setTag(new ClickItemWrapper(filterGroupSection, index));

        this.filterData = filterData;
        this.clickListener = clickListener;
    }

    @Override
    public Filter getFilter() {
        return hierarchyItem != null ? hierarchyItem.getFilter() : null;
    }

    public void bindLayout(final FilterLayout layout, final boolean isSelected) {
        contentBinder.bind(layout, isSelected);
    }

    /**
     * Does nothing unless the tapped view carries a ClickItemWrapper tag.
     */
    @Override
    public void onClick(final View view) {
        final Object tag = view.getTag();
        if (!(tag instanceof ClickItemWrapper)) {
            return;
        }

        final ClickItemWrapper clickItemWrapper = (ClickItemWrapper) tag;
        final GroupExpandableRecyclerAdapter.GroupIndex groupIndex = clickItemWrapper.index;
        final FilterGroupSection section = clickItemWrapper.section;

        // 실제 bind 된 객체와 전달받은 객체가 Filter 를 가지고 있는지 확인
        final FilterHierarchyItem currItem = getItemAt(section, groupIndex);
        // Rows whose item has its own tag, or no filter, are ignored.
        if (currItem == null || currItem.getTag() != null || currItem.getFilter() == null) {
            return;
        }

        final Filter filter = section.getChild(groupIndex.getItemIndex()).getFilter();
        // The filter and its ancestors flip to the opposite of the filter's current state. The
        // deselect rules then run against the bound map, and the checkbox is updated directly
        // before the listener is told.
        FilterUtils.setFilterAndAncestorsSelected(filter, !filter.isSelected());
        FilterUtils.applyDeselectFilters(filterData.getFilterMap(), filter);
        checkBox.setChecked(filter.isSelected());
        if (clickListener != null) {
            clickListener.onItemClickListener(view, groupIndex);
        }
    }
}
