/*
 * Wraps one FilterVO with its depth in a filter hierarchy and an extra payload. The filter is
 * fixed at construction, and depth stays 0 until setDepth is called.
 */
package com.telvilia.mobile.common.domainmodel.search;

import com.telvilia.mobile.common.dto.search.FilterVO;

/**
 * 필터 상 계층을 나타내는 item
 */
public class HierarchyItem {
    private FilterVO filter;

    /** 계층 */
    private int depth;

    /** 기타 정보 */
    private Object extra;

    public HierarchyItem(FilterVO filter) {
        this.filter = filter;
    }

    public int getDepth() {
        return depth;
    }

    public FilterVO getFilter() {
        return filter;
    }

    public Object getExtra() {
        return extra;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
