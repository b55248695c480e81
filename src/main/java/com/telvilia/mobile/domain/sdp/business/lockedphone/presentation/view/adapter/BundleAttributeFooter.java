/*
 * Holds a raw List of footer items and a boolean hasMore flag, both final and stored exactly as
 * passed, with no copying or null checks.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter;

import java.util.List;

public final class BundleAttributeFooter {
    private final List items;
    private final boolean hasMore;

    public BundleAttributeFooter(List items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    public final List getItems() {
        return items;
    }

    public final boolean getHasMore() {
        return hasMore;
    }
}
