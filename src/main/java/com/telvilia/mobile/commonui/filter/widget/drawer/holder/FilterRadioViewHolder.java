/*
 * Binds one radio-style filter row. The filter's layout is drawn through a content binder, a radio
 * button shows whether the filter is chosen, left padding grows with depth, and a divider is shown
 * or hidden based on the next row's depth. bind resolves the row's FilterHierarchyItem and its
 * enabled state from the filter map, stores the FilterData, item and listener in fields, and tags
 * the view with a ClickItemWrapper. onClick uses that tag and the stored FilterData to make the
 * tapped filter the group's single selection, apply deselections across the filter map and notify
 * the listener. getFilter exposes the bound filter to the impression manager.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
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
 * <pre>
 *     파일명    : FilterRadioViewHolder.java
 *     설명      : 단일 필터 ViewHolder
 * </pre>
 */

public class FilterRadioViewHolder extends FilterGroupSectionAdapter.BaseViewHolder implements
        View.OnClickListener, FilterItemImpressionManager.FilterItemProvider {

    private ViewGroup layoutParent;
    private ViewGroup layoutLeft;
    private ViewGroup layoutRight;
    private RadioButton radioButton;
    private View dividerView;

    /**
     * Saved in bind and read by onClick; the wrapper tag is set in the same bind just before it,
     * so any view carrying that tag has had this field assigned.
     */
    private FilterData filterData;
    private GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener;
    /**
     * The last bound item, which backs getFilter.
     */
    private FilterHierarchyItem selectedItem;

    private FilterContentViewBinder contentBinder;

    private FilterRadioViewHolder(final View view) {
        super(view);
        layoutParent = view.findViewById(R.id.layout_parent);
        layoutLeft = view.findViewById(R.id.layout_left);
        layoutRight = view.findViewById(R.id.layout_right);
        radioButton = view.findViewById(R.id.radio_filter);
        dividerView = view.findViewById(R.id.view_divider);

        // The radio's checked state is set only in updateEnabled and onClick, never by tapping the
        // button itself.
        view.setClickable(false);
        radioButton.setClickable(false);

        contentBinder = new FilterContentViewBinder(view.getContext(),layoutLeft, layoutRight);

        contentBinder.registerAction(FilterContentAction.Type.POPUP, action -> showPopup(view, action));
    }

    public static FilterRadioViewHolder create(@NonNull final ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_filter_radio_rds, parent, false);
        return new FilterRadioViewHolder(view);
    }


    /**
     * Returns null for a null section, an empty child list or an out-of-range index, so callers
     * must handle a missing item.
     */
    private FilterHierarchyItem getItem(final FilterGroupSection section, @NonNull final GroupExpandableRecyclerAdapter.GroupIndex index) {
        FilterHierarchyItem hierarchyItem = null;

        if (section != null && !CollectionUtil.isEmpty(section.getChildren())) {
            int indexOf = index.getItemIndex();

            if (CollectionUtil.hasIndex(section.getChildren(), indexOf)) {
                hierarchyItem = (FilterHierarchyItem) section.getChildren().get(indexOf);
            }
        }

        return hierarchyItem;
    }

    /**
     * Looks one position ahead; on the last child hasIndex fails and null comes back, which
     * updateDivider treats as a visible divider.
     */
    private FilterHierarchyItem getNextItem(final FilterGroupSection section, @NonNull final GroupExpandableRecyclerAdapter.GroupIndex index) {
        FilterHierarchyItem hierarchyItem = null;

        if (section != null && !CollectionUtil.isEmpty(section.getChildren())) {
            int indexOf = index.getItemIndex() + 1;

            if (CollectionUtil.hasIndex(section.getChildren(), indexOf)) {
                hierarchyItem = (FilterHierarchyItem) section.getChildren().get(indexOf);
            }
        }

        return hierarchyItem;
    }

    private static Void showPopup(final View view, final FilterContentAction action) {
        CommonDialog.showAlert(view.getContext(), null,
            action.getValue(), view.getResources().getString(R.string.str_identify), null, null);

        return null;
    }

    // The divider is hidden only when the next item is nested below the top level.
    private void updateDivider(final FilterHierarchyItem nextItem) {
        // For example, a depth-1 item followed by a depth-2 child hides its divider, while the
        // last child (next is null) or one followed by another depth-1 item shows it.
        if (nextItem == null || nextItem.getDepth() == 1) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    private void bindLayout(@NonNull final FilterLayout layout, boolean selected) {
        contentBinder.bind(layout, selected);
    }

    private void updatePadding(final int depth) {

        // Same scheme as the hierarchy row but with 16dp per extra level: depth 2 gives 16 + 16 =
        // 32dp of left padding and depth 3 gives 48dp, with 6dp on the right.
        int basePadding = Dp.convertToPixels(itemView.getContext(), 16);

        int right = Dp.convertToPixels(itemView.getContext(), 6);

        int left = basePadding;

        if (depth > 1) {
            left += (depth - 1) * Dp.convertToPixels(itemView.getContext(), 16);
        }

        layoutParent.setPadding(left, 0, right, 0);
    }

    private void updateEnabled(final boolean enabled, boolean selected) {
        itemView.setEnabled(enabled);
        radioButton.setEnabled(enabled);
        // A disabled row is never shown checked, even if its filter is selected.
        radioButton.setChecked(enabled && selected);
        contentBinder.setViewEnabled(enabled);
    }


    @Override
    public void bind(@NonNull final FilterData filterData, @NonNull final GroupSection section, @NonNull final GroupExpandableRecyclerAdapter.GroupIndex index,
                  @NonNull final GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener) {
        super.bind(filterData, section, index, itemClickListener);

        if (!(section instanceof FilterGroupSection)) {
            return;
        }

        FilterGroupSection filterSection = (FilterGroupSection) section;

        if (filterSection.getTag() == null) {
            return;
        }
        
        FilterHierarchyItem hierarchyItem = getItem(filterSection, index);

        if (hierarchyItem == null) {
            return;
        }

        Filter filter = hierarchyItem.getFilter();
        // Selection counts only when the filter is enabled, so both layout and radio show a
        // disabled filter as unselected.
        boolean isEnabled = FilterUtils.isFilterEnabled(filterData.getFilterMap(), filter);
        boolean isSelected = isEnabled && filter.isSelected();
        bindLayout(filter.getLayout(), isSelected);
        updatePadding(hierarchyItem.getDepth());

        updateDivider(getNextItem(filterSection, index));
        updateEnabled(isEnabled, isSelected);

        // Listener and tag are reset on every bind because the holder is reused for other rows.
        ClickHookDispatcher.setOnClickListener(itemView, this);
        itemView.setTag(new ClickItemWrapper(filterSection, index));

        this.filterData = filterData;
        this.selectedItem = hierarchyItem;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Filter getFilter() {
        // Returns null until a bind has resolved an item.
        return selectedItem != null ? selectedItem.getFilter() : null;
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof ClickItemWrapper)) {
            return;
        }

        ClickItemWrapper clickedTag    = (ClickItemWrapper) v.getTag();
        GroupExpandableRecyclerAdapter.GroupIndex index = clickedTag.index;
        FilterGroupSection section  = clickedTag.section;
        FilterHierarchyItem item = getItem(section, index);

        // Rows whose item has its own tag or no filter cannot be selected.
        if (item != null && item.getTag() == null && item.getFilter() != null) {
            Filter filter = section.getChild(index.getItemIndex()).getFilter();
            // The group is updated first so the tapped filter becomes its single selection; the
            // filter map is then adjusted using the same filter and the FilterData saved at bind.
            FilterUtils.selectSingleFilter((FilterGroup) section.getTag(), filter);
            FilterUtils.applyDeselectFilters(filterData.getFilterMap(), filter);

            // The radio reflects the model at once instead of waiting for a rebind.
            radioButton.setChecked(filter.isSelected());

            // The index is reported only after both model updates have run.
            if (itemClickListener != null) {
                itemClickListener.onItemClickListener(v, index);
            }
        }
    }

}
