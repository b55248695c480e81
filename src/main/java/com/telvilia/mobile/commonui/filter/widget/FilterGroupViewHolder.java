/*
 * Binds one filter group header row in the drawer filter list, showing its title, the names of its
 * selected filters, an optional sort icon, an arrow and an optional separator. bind is the entry
 * point: it tags the row with its GroupIndex, then fills the icon, title, selected text and arrow
 * from the section's FilterGroupVO tag. It also stores the listener that the row's click handler
 * reads. The click handler forwards the tapped view and the GroupIndex it finds in the tag, so the
 * tag must be set before any click can be reported.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterViewCode;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.domainmodel.search.drawerfilter.FilterGroupSection;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class FilterGroupViewHolder extends DrawerSearchFilterRecyclerAdapter.BaseViewHolder {

    /**
     * Forwards a row click only when the view's tag is a GroupIndex and a listener was stored by
     * bind; in every other case the tap does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof GroupExpandableRecyclerAdapter.GroupIndex) {
                GroupExpandableRecyclerAdapter.GroupIndex groupIndex = (GroupExpandableRecyclerAdapter.GroupIndex) v.getTag();
                if (itemClickListener != null) {
                    itemClickListener.onItemClickListener(v, groupIndex);
                }
            }
        }
    };
    private TextView titleView;
    private ImageView iconView;
    private ImageView arrowView;
    private TextView selectedFiltersView;
    private LinearLayout childLineView;
    private LinearLayout separatorView;
    /**
     * Replaced on every bind, so a recycled row always reports to the listener from its latest
     * bind.
     */
    private GroupExpandableRecyclerAdapter.OnItemClickListener itemClickListener;

    public FilterGroupViewHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.filter_group_title);
        iconView = (ImageView) view.findViewById(R.id.filter_group_icon);
        arrowView = (ImageView) view.findViewById(R.id.filter_group_arrow);
        selectedFiltersView = (TextView) view.findViewById(R.id.filter_group_selected_filters);
        childLineView = view.findViewById(R.id.child_line);
        separatorView = view.findViewById(R.id.immutable_filter_separator);
    }

    public static FilterGroupViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.slide_filter_group_item, parent, false);
        return new FilterGroupViewHolder(view);
    }

    /**
     * Returns null for a null section. For a group whose select type is the single-checkbox code,
     * it returns the name of the one selected filter that FilterUtil finds, or null if none is
     * found. Every other group gets FilterUtil's joined names of its selected filters.
     */
    private String getSelectedFilterText(FilterGroupSection filterGroupSection) {
        if (filterGroupSection == null) {
            return null;
        }
        FilterGroupVO filterGroupVO = (FilterGroupVO) filterGroupSection.getTag();

        if (filterGroupVO.getViewType() != null && StringUtil.equals(filterGroupVO.getViewType().getSelectType(), FilterViewCode.SINGLE_CHECKBOX.getCode())) {
            FilterVO filterVO = FilterUtil.findSelectedFilter(filterGroupVO.getFilters());
            return filterVO != null ? filterVO.getName() : null;
        }

        return FilterUtil.joinSelectedNames(filterGroupVO.getFilters());
    }

    private void setItemClickListener(GroupExpandableRecyclerAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The selected text is only looked up when the section has selected filters. The arrow's
     * highlight then follows whether that text is non-empty, not the selection list itself, so a
     * selection that yields an empty name is drawn as unfiltered.
     */
    private void bindTitleAndFilters(FilterGroupSection filterGroupSection) {
        String title = ((FilterGroupVO) filterGroupSection.getTag()).getName();
        String selectedFilters = null;
        if (CollectionUtil.isNotEmpty(FilterUtil.getSelectedFiltersInSection(filterGroupSection, true))) {
            selectedFilters = getSelectedFilterText(filterGroupSection);
        }
        titleView.setText(title);

        if (StringUtil.isNotEmpty(selectedFilters)) {
            selectedFiltersView.setText(selectedFilters);
        } else {
            // Clears the text explicitly so a recycled row does not keep the previous group's
            // selection.
            selectedFiltersView.setText("");
        }

        updateArrow(filterGroupSection, StringUtil.isNotEmpty(selectedFilters));
    }

    /**
     * Returns early when the tag is null or has no value type, and in that case the icon keeps
     * whatever visibility an earlier bind left on it. Only the sort-key value type shows the icon.
     */
    private void updateIcon(FilterGroupSection section) {
        FilterGroupVO filterGroupVO = (FilterGroupVO) section.getTag();
        if (filterGroupVO == null || StringUtil.isEmpty(filterGroupVO.getValueType())) {
            return;
        }

        if (StringUtil.equals(filterGroupVO.getValueType(), FilterValueType.SORT_KEY.getValueType())) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses one of four drawables. All selected gives an up arrow, otherwise a down arrow, and
     * having a filter picks blue over black. For example, all selected with a filter gives the
     * blue up arrow at alpha 1.0, while not all selected without a filter gives the black down
     * arrow at alpha 0.4.
     */
    private void updateArrow(FilterGroupSection filterGroupSection, boolean hasFilter) {
        float alpha = hasFilter ? 1.0f : 0.4f;
        int arrowId;

        if (filterGroupSection.isAllSelected()) {
            arrowId = hasFilter ? com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_blue : com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_black;
        } else {
            arrowId = hasFilter ? com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_blue : com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_black;
        }

        arrowView.setAlpha(alpha);
        arrowView.setImageResource(arrowId);
    }

    @Override
    public void bind(Context context, GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex groupIndex, GroupExpandableRecyclerAdapter.OnItemClickListener listener) {
        super.bind(context, section, groupIndex, listener);

        // For a section of another type, only the base bind runs and this row's views keep their
        // previous content.
        if (!(section instanceof FilterGroupSection)) {
            return;
        }

        FilterGroupSection filterGroupSection = (FilterGroupSection) section;
        // The click listener reads this tag to report which group was tapped.
        itemView.setTag(groupIndex);

        updateIcon(filterGroupSection);
        bindTitleAndFilters(filterGroupSection);

        setItemClickListener(listener);
        ClickHookDispatcher.setOnClickListener(itemView, clickListener);
        childLineView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the separator only when the group's section index equals the given position, and hides
     * it otherwise.
     */
    public void updateSeparator(GroupExpandableRecyclerAdapter.GroupIndex groupIndex, int position) {
        if (groupIndex.getSectionIndex() == position) {
            separatorView.setVisibility(View.VISIBLE);
        } else {
            separatorView.setVisibility(View.GONE);
        }
    }
}
