/*
 * Exposes the LinearLayout kept in a private field as the binding root, which getRoot returns as
 * is.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewSubcategoryPopupBinding implements ViewBinding {

    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
