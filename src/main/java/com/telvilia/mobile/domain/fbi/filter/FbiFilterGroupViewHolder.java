/*
 * Renders a filter group header row: create inflates item_fbi_filter_group, and bind reads the
 * FilterGroup from the section's tag and shows its title.
 */
package com.telvilia.mobile.domain.fbi.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.fbi.R;

public class FbiFilterGroupViewHolder extends FbiFilterRecyclerAdapter.BaseViewHolder {

    private FbiFilterGroupViewHolder(final View itemView) {
        super(itemView);
    }

    public static FbiFilterGroupViewHolder create(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fbi_filter_group, parent, false);
        return new FbiFilterGroupViewHolder(view);
    }

    @Override
    public void bind(Context context, FilterData filterData, GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex index, FbiFilterRecyclerAdapter.FilterSelectedListener selectedListener) {
        // The section tag must be a FilterGroup and the item view itself must be a TextView, since
        // both are cast without checks; the other bind arguments are not used by this row.
        FilterGroup filterGroup = (FilterGroup) section.getTag();
        TextView textView = (TextView) itemView;
        textView.setText(filterGroup.getTitle());
    }
}
