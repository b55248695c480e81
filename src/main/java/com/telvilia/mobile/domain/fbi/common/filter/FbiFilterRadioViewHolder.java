/*
 * Holds one radio option row in the dropdown filter list. bind keeps the shared FilterData and the
 * listener, finds the child FilterHierarchyItem from the group index, shows its title and selected
 * state, and tags the row with a ClickItemWrapper of section and index. onClick reads that tag
 * back, finds the same item again, marks the filter selected in its group and in the filter map,
 * refreshes the radio button and reports the group value and filter value to the listener. Clicks
 * depend on bind having run first, because the tag and the stored fields are set there.
 */
package com.telvilia.mobile.domain.fbi.common.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.commonui.filter.widget.drawer.ClickItemWrapper;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSection;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterHierarchyItem;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.fbi.common.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class FbiFilterRadioViewHolder extends FbiFilterRecyclerAdapter.BaseViewHolder implements View.OnClickListener {

    private TextView titleView;
    private RadioButton radioButton;
    private FilterData filterData;
    private FbiFilterRecyclerAdapter.FilterSelectedListener selectedListener;

    private FbiFilterRadioViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.filter_child_title);
        radioButton = itemView.findViewById(R.id.filter_child_radio);
        // The whole row takes clicks; the radio button itself gets no listener here and only
        // mirrors the selected state.
        itemView.setOnClickListener(this);
    }

    public static FbiFilterRadioViewHolder create4(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_fbi_filter_radio, parent, false);
        return new FbiFilterRadioViewHolder(itemView);
    }

    /**
     * Returns null when the section is missing, has no children, or the child index is out of
     * range; with 3 children, child index 3 gives null.
     */
    private FilterHierarchyItem findItem(FilterGroupSection groupSection, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        if (groupSection == null || CollectionUtil.isEmpty(groupSection.getChildren())) {
            return null;
        }
        int itemIndex = groupIndex.getChildIndex();

        if (!CollectionUtil.isValidIndex(groupSection.getChildren(), itemIndex)) {
            return null;
        } else {
            return (FilterHierarchyItem) groupSection.getChildren().get(itemIndex);
        }
    }

    @Override
    public void bind(Context context,
                     FilterData filterData,
                     GroupSection section,
                     GroupExpandableRecyclerAdapter.GroupIndex groupIndex,
                     FbiFilterRecyclerAdapter.FilterSelectedListener listener) {

        this.filterData = filterData;
        this.selectedListener = listener;
        FilterGroupSection groupSection = (FilterGroupSection) section;

        // A section without FilterGroup data returns before any view is changed.
        if (groupSection.getData() == null) {
            return;
        }
        FilterHierarchyItem parentItem = findItem(groupSection, groupIndex);

        if (parentItem == null) {
            return;
        }
        Filter filter = parentItem.getFilter();
        titleView.setText(filter.getTitle());
        radioButton.setChecked(filter.isSelected());
        // The tag lets onClick find the section and index again without keeping them in fields.
        itemView.setTag(new ClickItemWrapper(groupSection, groupIndex));

    }

    @Override
    public void onClick(View clickedView) {

        // A row whose bind returned early has no wrapper tag, so its clicks do nothing.
        if (!(clickedView.getTag() instanceof ClickItemWrapper)) {
            return;
        }
        ClickItemWrapper wrapper = (ClickItemWrapper) clickedView.getTag();
        GroupExpandableRecyclerAdapter.GroupIndex groupIndex = wrapper.groupIndex;
        FilterGroupSection groupSection = wrapper.section;
        FilterHierarchyItem parentItem = findItem(groupSection, groupIndex);

        // Only leaf items that carry a filter react; an item with sub items is not selectable from
        // this row.
        if (parentItem == null || parentItem.getSubItems() != null || parentItem.getFilter() == null) {
            return;
        }
        // List에 있는 Filter : FilterGroup 구조와 순서 일치
        Filter clickedFilter = groupSection.getChild(groupIndex.getChildIndex()).getFilter();
        // FilterGroup에 있는 Filter : Dropdown의 title과 연동됨.
        FilterUtils.selectFilter(groupSection.getData(), clickedFilter);
        // filterData is the one map the adapter built for all rows, so every row sees this change.
        FilterUtils.updateFilterMap(filterData.getFilterMap(), clickedFilter);
        radioButton.setChecked(clickedFilter.isSelected());

        if (selectedListener != null) {
            // The key is the group's value and the value is the clicked filter's value.
            selectedListener.onFilterSelected(clickedView, groupSection.getData().getValue(), clickedFilter.getValue());
        }
    }
}
