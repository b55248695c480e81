/*
 * One drawer row: a Filter together with its nesting depth, where FilterGroupSection uses 1 for
 * top-level filters. Depth is the only field changed after construction.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer;

import com.telvilia.mobile.common.dto.search.filter.Filter;

public class FilterHierarchyItem {
    private int depth;
    private Object tag;

    private Filter filter;

    public int getDepth() {
        return depth;
    }

    public Filter getFilter() {
        return filter;
    }

    public Object getTag() {
        return tag;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public FilterHierarchyItem(Filter filter) {
        this.filter = filter;
    }
}
