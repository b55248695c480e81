/*
 * Holds the header row of one filter group in the dropdown list; FbiFilterRecyclerAdapter creates
 * it through create3 for the GROUP view type.
 */
package com.telvilia.mobile.domain.fbi.common.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.domain.fbi.common.R;

public class FbiFilterGroupViewHolder extends FbiFilterRecyclerAdapter.BaseViewHolder {

    /**
     * Private so instances come only from create3, which inflates the matching layout.
     */
    private FbiFilterGroupViewHolder(View itemView) {
        super(itemView);
    }

    public static FbiFilterGroupViewHolder create3(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_fbi_filter_group, parent, false);
        return new FbiFilterGroupViewHolder(itemView);
    }

    @Override
    public void bind(Context context,
                     FilterData filterData,
                     GroupSection section,
                     GroupExpandableRecyclerAdapter.GroupIndex groupIndex,
                     FbiFilterRecyclerAdapter.FilterSelectedListener listener) {

        // Assumes the section data is a FilterGroup and that the inflated root view is itself a
        // TextView; the other bind arguments are not needed for a header.
        FilterGroup filterGroup = (FilterGroup) section.getData();
        ((TextView) itemView).setText(filterGroup.getTitle());
    }
}
