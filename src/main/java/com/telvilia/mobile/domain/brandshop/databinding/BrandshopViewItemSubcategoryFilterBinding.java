/*
 * Serves as a view binding whose root is the FrameLayout stored privately, returned as is by
 * getRoot.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewItemSubcategoryFilterBinding implements ViewBinding {

    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
