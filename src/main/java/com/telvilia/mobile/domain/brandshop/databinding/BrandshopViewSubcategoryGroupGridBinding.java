/*
 * Serves as a view binding that hands back its privately stored FrameLayout as the root from
 * getRoot.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewSubcategoryGroupGridBinding implements ViewBinding {

    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
