/*
 * Pairs a filter group section with one row's group index, so a click handler can read back from a
 * view's tag which row was bound there.
 */
package com.telvilia.mobile.commonui.filter.legacy;

import com.telvilia.mobile.common.domainmodel.search.drawerfilter.FilterGroupSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;

public class ClickItemWrapper {
    public FilterGroupSection filterSection;
    public GroupExpandableRecyclerAdapter.GroupIndex groupIndex;

    public ClickItemWrapper(FilterGroupSection filterSection, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        this.filterSection = filterSection;
        this.groupIndex = groupIndex;
    }
}
