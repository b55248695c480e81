/*
 * Exposes the RelativeLayout stored in its private field as the binding root through getRoot,
 * returned directly.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewShareWishBinding implements ViewBinding {

    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
