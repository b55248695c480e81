/*
 * Exposes the LinearLayout held in its private field as the binding root, handed back unchanged by
 * getRoot.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewStyleFilterTagImageBinding implements ViewBinding {

    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
