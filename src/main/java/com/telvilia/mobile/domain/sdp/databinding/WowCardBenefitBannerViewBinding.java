/*
 * Exposes a single private root view through the ViewBinding interface, and getRoot returns that
 * field as stored.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WowCardBenefitBannerViewBinding implements ViewBinding {
    @NonNull
    private View root;

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
