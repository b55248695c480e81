/*
 * Holds a FrameLayout in a private field and returns that same object as the binding root from
 * getRoot.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewItemStyleFilterTagTextBinding implements ViewBinding {

    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
