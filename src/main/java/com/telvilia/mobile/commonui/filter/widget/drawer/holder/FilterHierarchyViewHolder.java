/*
 * Binds one row of a hierarchical filter list. The row's filter layout is drawn through a content
 * binder, its selected and enabled state shows on the row, and its left padding grows with nesting
 * depth. bind looks up the FilterHierarchyItem at the row's index and tags the view with a
 * ClickItemWrapper of section and index. The holder is its own click listener: onClick reads that
 * tag back, flips the filter's selection together with its children, and reports the index to the
 * adapter's listener.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder;
import com.telvilia.mobile.commonui.filter.widget.FilterTextStyle;
import com.telvilia.mobile.commonui.filter.widget.drawer.ClickItemWrapper;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSection;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSectionAdapter;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterHierarchyItem;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.foundation.util.view.Dp;

/**
 * <pre>
 *     파일명    : FilterHierarchyViewHolder.java
 *     설명      : 계층 필터 ViewHolder
 * </pre>
 */

public class FilterHierarchyViewHolder extends FilterGroupSectionAdapter.BaseViewHolder implements View.OnClickListener {

    private ViewGroup layoutParent;
    private ViewGroup layoutLeft;
    private ViewGroup layoutRight;
    private View closeView;

    private FilterContentViewBinder contentBinder;
    private GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener;

    private FilterHierarchyViewHolder(final View view) {
        super(view);

        layoutParent = view.findViewById(R.id.layout_parent);
        layoutLeft = view.findViewById(R.id.layout_left);
        layoutRight = view.findViewById(R.id.layout_right);
        closeView = view.findViewById(R.id.filter_close);

        // Text color comes from a color state list, so it can follow the selected state that
        // updateState sets on layoutLeft and layoutRight.
        FilterTextStyle textStyle = FilterTextStyle.builder().textColorList(view.getResources().getColorStateList(R.color.common_selector_text_filter))
                                                   .textSize(14)
                                                   .bold(false).build();
        contentBinder = new FilterContentViewBinder(view.getContext(), layoutLeft, layoutRight);
        contentBinder.setFilterTextStyle(textStyle);
        contentBinder.registerAction(FilterContentAction.Type.POPUP, action -> showPopup(view, action));
    }

    public static FilterHierarchyViewHolder create(@NonNull final ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.item_filter_hierachy, parent, false);
        return new FilterHierarchyViewHolder(view);
    }

    /**
     * Returns null only to satisfy the Void return type the action callback requires.
     */
    private static Void showPopup(final View view, final FilterContentAction action) {
        CommonDialog.showAlert(view.getContext(), null,
            action.getValue(), view.getResources().getString(R.string.str_identify), null, null);

        return null;
    }

    private void bindLayout(@NonNull final Filter filter) {
        contentBinder.bind(filter.getLayout());
    }

    private void updatePadding(final int depth) {

        // Left padding starts at 16dp and adds 12dp per level below the first, so depth 3 gives 16
        // + 2 × 12 = 40dp, while depth 1 or less stays at 16dp; right padding is a fixed 6dp and
        // vertical padding is zero.
        int basePadding = Dp.viewToPixels(layoutParent, 16);
        int right = Dp.viewToPixels(layoutParent,6);
        int left = basePadding;

        if (depth > 1) {
            left += (depth - 1) * Dp.viewToPixels(layoutParent, 12);
        }

        layoutParent.setPadding(left, 0, right, 0);
    }

    private void updateState(@NonNull final FilterData filterData, @NonNull final Filter filter) {

        // INVISIBLE rather than GONE keeps the close icon's space, so the content does not shift
        // when the selection changes.
        if (filter.isSelected()) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.INVISIBLE);
        }

        // Enabled state is computed against the whole filter map, not just this filter; a disabled
        // row still shows its selection on both layouts.
        boolean flag = FilterUtils.isFilterEnabled(filterData.getFilterMap(), filter);

        itemView.setEnabled(flag);
        layoutLeft.setSelected(filter.isSelected());
        layoutRight.setSelected(filter.isSelected());

        contentBinder.setViewEnabled(flag);
    }







    @Override
    public void bind(@NonNull final FilterData filterData, @NonNull final GroupSection section, @NonNull final GroupExpandableRecyclerAdapter.GroupIndex index,
                  @NonNull final GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener) {
        super.bind(filterData, section, index, itemClickListener);

        if (!(section instanceof FilterGroupSection)) {
            return;
        }

        FilterGroupSection filterSection = (FilterGroupSection) section;
        // A section without a tag is skipped before any child lookup.
        if (filterSection.getTag() == null) {
            return;
        }

        // The item index is used directly on the section's children, so the adapter has to pass an
        // index within that list.
        FilterHierarchyItem hierarchyItem = (FilterHierarchyItem) filterSection.getChildren().get(index.getItemIndex());
        if (hierarchyItem == null) {
            return;
        }

        Filter filter = hierarchyItem.getFilter();
        bindLayout(filter);
        updateState(filterData, filter);
        updatePadding(hierarchyItem.getDepth());

        // The tag carries both section and index, so onClick can re-read the current item instead
        // of holding a reference to it.
        itemView.setTag(new ClickItemWrapper(filterSection, index));
        ClickHookDispatcher.setOnClickListener(itemView, this);
        // Kept for onClick; it stays null until a bind reaches this point.
        this.itemClickListener = itemClickListener;
    }







    @Override
    public void onClick(View v) {
        // Clicks on views lacking the wrapper tag, such as one never fully bound, are ignored.
        if (!(v.getTag() instanceof ClickItemWrapper)) {
            return;
        }

        ClickItemWrapper clickedTag = (ClickItemWrapper) v.getTag();
        FilterGroupSection section = clickedTag.section;
        GroupExpandableRecyclerAdapter.GroupIndex index = clickedTag.index;

        FilterHierarchyItem item = (FilterHierarchyItem) section.getChildren().get(index.getItemIndex());
        // Only items with no tag of their own and a non-null filter toggle; selection flips from
        // its current value, so tapping a selected filter deselects it and its children.
        if (item != null && item.getTag() == null && item.getFilter() != null) {
            Filter filter = item.getFilter();
            boolean selected = filter.isSelected();
            FilterUtils.setFilterAndChildrenSelected(filter, !selected);
            // The listener is told only after the model has changed, so it observes the updated
            // selection.
            if (itemClickListener != null) {
                itemClickListener.onItemClickListener(v, index);
            }
        }
    }
}
