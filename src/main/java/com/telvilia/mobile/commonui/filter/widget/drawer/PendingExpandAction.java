/*
 * Deferred expand request: the target group (null means scroll to the top), whether to scroll to
 * it, and whether to log. FilterDrawerView stores one before a reload and replays it once.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer;

import com.telvilia.mobile.common.dto.search.filter.FilterGroup;

public class PendingExpandAction {
    private FilterGroup group;
    private boolean shouldScroll;
    private boolean shouldLogExpand;

    public PendingExpandAction(FilterGroup group, boolean shouldScroll, boolean shouldLogExpand) {
        this.group = group;
        this.shouldScroll = shouldScroll;
        this.shouldLogExpand = shouldLogExpand;
    }

    public FilterGroup getGroup() {
        return group;
    }

    public boolean shouldScroll() {
        return shouldScroll;
    }

    public boolean shouldLogExpand() {
        return shouldLogExpand;
    }
}
