/*
 * Pairs a filter with a position. The filter is set once by the constructor and the position is
 * set through its setter. Nothing in this class assigns data, so getData returns whatever the
 * field holds, which is null unless it is set elsewhere.
 */
package com.telvilia.mobile.common.dto.search;

public class HierarchyItem {

    private FilterVO filter;

    private Object data;

    private int position;

    public HierarchyItem(FilterVO filter) {
        this.filter = filter;
    }

    public int getPosition() {
        return this.position;
    }

    public FilterVO getFilter() {
        return this.filter;
    }

    public Object getData() {
        return this.data;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
