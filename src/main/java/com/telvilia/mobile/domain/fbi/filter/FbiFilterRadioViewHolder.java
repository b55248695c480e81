/*
 * Shows one choice of a filter group as a title with a radio button, and makes a tap select that
 * choice alone within its group. bind stores the shared FilterData and listener, fills the row
 * from the child at the item index and leaves a ClickItemWrapper in the row's tag. onClick reads
 * that tag back to find the same child, updates the selection through FilterUtils, redraws the
 * button and reports the group and filter values to the listener.
 */
package com.telvilia.mobile.domain.fbi.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.commonui.filter.widget.drawer.ClickItemWrapper;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterGroupSection;
import com.telvilia.mobile.commonui.filter.widget.drawer.FilterHierarchyItem;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class FbiFilterRadioViewHolder extends FbiFilterRecyclerAdapter.BaseViewHolder implements View.OnClickListener {
    private TextView title;
    private RadioButton radioButton;

    /* data */
    private FilterData filterData;
    /**
     * Both are set on every bind and read by onClick; the click tag is only set after they are
     * assigned, so a click that gets past the tag check comes from a row bound at least once.
     */
    private FbiFilterRecyclerAdapter.FilterSelectedListener listener;

    private FbiFilterRadioViewHolder(final View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.filter_child_title);
        this.radioButton = itemView.findViewById(R.id.filter_child_radio);

        ClickHookDispatcher.setOnClickListener(itemView, this);
    }

    public static FbiFilterRadioViewHolder create(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fbi_filter_radio, parent, false);
        return new FbiFilterRadioViewHolder(view);
    }

    @Override
    public void bind(Context context, FilterData filterData, GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex index, FbiFilterRecyclerAdapter.FilterSelectedListener selectedListener) {
        this.filterData = filterData;
        this.listener = selectedListener;

        FilterGroupSection filterGroupSection = (FilterGroupSection) section;
        // Rows whose section has no tag keep whatever they showed before; onClick later casts that
        // tag to FilterGroup.
        if (filterGroupSection.getTag() == null) {
            return;
        }

        FilterHierarchyItem child = findItem(filterGroupSection, index);
        if (child == null) {
            return;
        }

        Filter filter = child.getFilter();
        title.setText(filter.getTitle());
        radioButton.setChecked(filter.isSelected());

        // ViewHolder 에 itemIndex 를 알려 줄 수 없으므로 itemView 에 tag 로 심어둔다.
        itemView.setTag(new ClickItemWrapper(filterGroupSection, index));
    }

    /**
     * Returns null when the section is null, has no children, or the item index lies outside the
     * children list; for example, item index 3 in a section with three children gives null.
     */
    private FilterHierarchyItem findItem(FilterGroupSection list,
                                            GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        FilterHierarchyItem child = null;
        if (!(list == null || CollectionUtil.isEmpty(list.getChildren()))) {
            int index = groupIndex.getItemIndex();
            if (CollectionUtil.hasIndex(list.getChildren(), index)) {
                child = list.getChildren().get(index);
            }
        }
        return child;
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof ClickItemWrapper)) {
            return;
        }

        ClickItemWrapper wrapper = (ClickItemWrapper) v.getTag();
        GroupExpandableRecyclerAdapter.GroupIndex groupIndex = wrapper.index;
        FilterGroupSection list = wrapper.section;
        FilterHierarchyItem child = findItem(list, groupIndex);
        if (child == null) {
            return;
        }
        else if (child.getTag() != null || child.getFilter() == null) {
            return;
        }

        Filter filter = list.getChild(groupIndex.getItemIndex()).getFilter();
        // The filter is selected as the single choice within its group first, and
        // applyDeselectFilters then runs on the FilterData map with that same filter, before the
        // button is redrawn from filter.isSelected().
        FilterUtils.selectSingleFilter((FilterGroup) list.getTag(), filter);
        FilterUtils.applyDeselectFilters(filterData.getFilterMap(), filter);
        radioButton.setChecked(filter.isSelected());
        // The listener receives the group's value as key and the chosen filter's value as value.
        if (listener != null) {
            listener.onSelectedValue(v, ((FilterGroup) list.getTag()).getValue(), filter.getValue());
        }
    }
}
