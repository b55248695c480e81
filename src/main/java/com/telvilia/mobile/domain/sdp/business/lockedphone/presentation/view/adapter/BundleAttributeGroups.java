/*
 * Pairs a raw List of group items with a BundleAttributeGroupCallback; both are final and stored
 * as given.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter;

import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleAttributeGroupCallback;

import java.util.List;

public final class BundleAttributeGroups {
    private final List items;
    /**
     * Not null-checked, so callers reading getCallback must allow for a null value if one was
     * passed in.
     */
    private final BundleAttributeGroupCallback callback;

    public BundleAttributeGroups(List items, BundleAttributeGroupCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public final BundleAttributeGroupCallback getCallback() {
        return callback;
    }

    public final List getItems() {
        return items;
    }
}
