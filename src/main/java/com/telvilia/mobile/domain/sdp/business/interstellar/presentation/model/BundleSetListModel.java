/*
 * Mutable holder for a bundle set paired with an int position, the same pair
 * BundleSetListCallback's success method delivers. Its fields stay null and 0 until the setters
 * are called.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO;

public final class BundleSetListModel {
    private BundleSetVO bundleSet;
    private int position;

    public final BundleSetVO getBundleSet() {
        return this.bundleSet;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setBundleSet(BundleSetVO bundleSetVO) {
        this.bundleSet = bundleSetVO;
    }

    public final void setPosition(int i) {
        this.position = i;
    }
}
