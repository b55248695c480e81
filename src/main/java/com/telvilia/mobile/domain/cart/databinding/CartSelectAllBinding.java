/*
 * Exposes the LinearLayout stored in rootView as this binding's root; no child views are bound.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CartSelectAllBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
