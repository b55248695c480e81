/*
 * Binds one filter-group header row in the filter drawer. The group's layout is drawn into left
 * and right containers through a content binder, a summary of selected filter titles sits beside
 * it, and an arrow's direction, color and opacity follow the section state. bind is the entry
 * point: it stores the row's GroupIndex as the item view tag and keeps the adapter's listener in a
 * field. The shared click listener later reads both to report taps. POPUP content actions open an
 * alert dialog that shows the action's value.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder;
import com.telvilia.mobile.commonui.filter.widget.FilterTextStyle;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSection;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSectionAdapter;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * <pre>
 *     파일명    : FilterGroupViewHolder.java
 *     설명      : 대표 필터 ViewHolder
 * </pre>
 */

public class FilterGroupViewHolder extends FilterGroupSectionAdapter.BaseViewHolder {

    private ViewGroup layoutLeft;
    private ViewGroup layoutRight;
    private ImageView arrowImage;
    private TextView selectedFiltersText;
    private View dividerView;
    /**
     * Created once per holder and reused on every bind; it renders into layoutLeft and
     * layoutRight, so those containers are looked up before it is built.
     */
    private FilterContentViewBinder contentBinder;

    /**
     * Replaced on every bind and null until the first one, which is why the click listener checks
     * it before calling.
     */
    private GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener;

    private FilterGroupViewHolder(final View view) {
        super(view);
        layoutLeft = view.findViewById(R.id.layout_left);
        layoutRight = view.findViewById(R.id.layout_right);
        arrowImage = view.findViewById(R.id.image_arrow);
        selectedFiltersText = view.findViewById(R.id.text_selected_filters);
        dividerView = view.findViewById(R.id.view_divider);

        Context context = view.getContext();
        // Header titles use a fixed 14-size, bold, dark-gray style rather than the selector-based
        // colors used by hierarchy rows.
        FilterTextStyle textStyle = FilterTextStyle.builder().textSize(14)
                                                   .textColor(ContextCompat.getColor(context, R.color.dark_gray_222222))
                                                   .bold(true).build();

        contentBinder = new FilterContentViewBinder(context, layoutLeft, layoutRight);
        contentBinder.setFilterTextStyle(textStyle);
        // POPUP actions in the rendered content open an alert with the action's value as message
        // and a single confirm-string button; no other action type is registered here.
        contentBinder.registerAction(FilterContentAction.Type.POPUP, action -> showPopup(view, action));
    }

    public static FilterGroupViewHolder create(@NonNull final ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_filter_group, parent, false);
        return new FilterGroupViewHolder(view);
    }

    // 선택된 필터 타이틀 텍스트를 구한다.
    private String buildSelectedText(final FilterGroupSection section) {
        if (section == null) {
            return null;
        }

        // The section tag must hold a FilterGroup; any other tag type would throw
        // ClassCastException at this cast.
        FilterGroup group = (FilterGroup) section.getTag();

        // HIERARCHY groups show only the one selected leaf's title, or null if none, while every
        // other view type joins the titles of all selected filters.
        if (FilterGroup.ViewType.HIERARCHY == group.getViewType()) {
            Filter filter = FilterUtils.findSelectedLeafFilter(group.getFilters());
            return filter != null ? filter.getTitle() : null;
        }

        return FilterUtils.joinSelectedTitles(group.getFilters());
    }

    /**
     * Returns null only to satisfy the Void return type the action callback requires.
     */
    private static Void showPopup(final View view, final FilterContentAction action) {
        CommonDialog.showAlert(view.getContext(), null,
            action.getValue(), view.getResources().getString(R.string.str_identify), null, null);

        return null;
    }

    private void setItemClickListener(final GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // 레이아웃 뷰를 생성한다.
    private void bindLayout(final FilterGroup filterGroup) {
        contentBinder.bind(filterGroup.getLayout());
    }

    // 선택된 필터의 타이틀 텍스트를 구한다.
    private void updateSelectedText(final FilterGroupSection section) {
        FilterGroup filterGroup = (FilterGroup) section.getTag();

        String selectedText = null;

        // Titles are built only when the group has at least one selected filter; otherwise
        // selectedText stays null.
        if (CollectionUtil.isNotEmpty(FilterUtils.getSelectedFilters2(filterGroup, true))) {
            selectedText = buildSelectedText(section);
        }

        if (StringUtil.isNotEmpty(selectedText)) {
            selectedFiltersText.setText(selectedText);
        } else {
            // Clearing explicitly matters because holders are recycled and would otherwise keep a
            // previous group's text.
            selectedFiltersText.setText("");
        }

        // Selection is judged from the text, so a selected filter whose title is empty counts as
        // no selection for the arrow.
        updateArrow(section, StringUtil.isNotEmpty(selectedText));
    }

    private void updateArrow(final FilterGroupSection section, boolean hasSelection) {
        // When the section is not visible the arrow is set to GONE, freeing its space.
        if (section.isVisible()) {
            // With a selection the arrow is blue at full opacity, without one it is black at 40%
            // alpha; up arrows are used when section.isAllSelected() is true, down otherwise, so a
            // selection with isAllSelected false gives the blue down arrow.
            float alpha = hasSelection ? 1.0f : 0.4f;
            int resId;

            if (section.isAllSelected()) {
                resId = hasSelection ? com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_blue
                        : com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_black;
            } else {
                resId = hasSelection ? com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_blue
                        : com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_black;
            }

            arrowImage.setAlpha(alpha);
            arrowImage.setImageResource(resId);
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(@NonNull final FilterData filterData, @NonNull final GroupSection section, @NonNull final GroupExpandableRecyclerAdapter.GroupIndex index,
                  @NonNull final GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener) {
        super.bind(filterData, section, index, itemClickListener);

        // Rows whose section is not a FilterGroupSection keep only the base binding.
        if (!(section instanceof FilterGroupSection)) {
            return;
        }

        FilterGroupSection filterSection = (FilterGroupSection) section;

        // The index is stored on the view so the shared click listener can report which group was
        // tapped; it is refreshed on every bind because holders move between positions.
        itemView.setTag(index);

        bindLayout((FilterGroup) filterSection.getTag());
        updateSelectedText(filterSection);

        setItemClickListener(itemClickListener);

        ClickHookDispatcher.setOnClickListener(itemView, clickListener);

        // The divider is shown for every group row.
        dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * As a field initializer this runs before the constructor body, so the listener exists before
     * any bind registers it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps on a view without a GroupIndex tag are ignored.
            if (view.getTag() instanceof GroupExpandableRecyclerAdapter.GroupIndex) {
                GroupExpandableRecyclerAdapter.GroupIndex groupIndex = (GroupExpandableRecyclerAdapter.GroupIndex) view.getTag();
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(view, groupIndex);
                }
            }
        }
    };
}
