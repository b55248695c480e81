/*
 * Holds a RelativeLayout privately and returns that same object from getRoot as the root of this
 * view binding.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewTitlebarRightWishWhiteBinding implements ViewBinding {

    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
