/*
 * Holds a header image and a raw List of items, both final and stored as given.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter;

import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

public final class BundleAttributeHeader {
    private final List items;
    private final ImageVO image;

    /**
     * The parameter order is image then items, the reverse of the field order.
     */
    public BundleAttributeHeader(ImageVO image, List items) {
        this.items = items;
        this.image = image;
    }

    public final List getItems() {
        return items;
    }

    public final ImageVO getImage() {
        return image;
    }
}
