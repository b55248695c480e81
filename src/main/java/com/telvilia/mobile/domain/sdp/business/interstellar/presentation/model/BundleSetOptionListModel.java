/*
 * Holds a raw, untyped options list that can be set but has no getter.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model;

import java.util.List;

public final class BundleSetOptionListModel {
    private List options;

    public final void setOptions(List list) {
        this.options = list;
    }
}
