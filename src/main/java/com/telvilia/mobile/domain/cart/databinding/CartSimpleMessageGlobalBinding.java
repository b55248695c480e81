/*
 * Exposes the FrameLayout stored in rootView as the binding root, with no typed child references.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class CartSimpleMessageGlobalBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
