/*
 * Pairs a FilterGroupSection with a GroupIndex in one mutable object. Both fields are public and
 * are set only by the constructor.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer;

import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;

public class ClickItemWrapper {
    public FilterGroupSection section;
    public GroupExpandableRecyclerAdapter.GroupIndex index;

    public ClickItemWrapper(FilterGroupSection section, GroupExpandableRecyclerAdapter.GroupIndex index) {
        this.section = section;
        this.index = index;
    }
}
