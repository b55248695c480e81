/*
 * Exposes a LinearLayout as the binding's root view, and getRoot hands back whatever the rootView
 * field currently holds.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CouponDownloadRocketWowItemRdsV3FontscaleBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
