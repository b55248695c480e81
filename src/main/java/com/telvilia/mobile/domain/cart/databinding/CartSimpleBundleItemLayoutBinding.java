/*
 * Returns the plain View stored in rootView as the binding's root, with no typed children.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CartSimpleBundleItemLayoutBinding implements ViewBinding {
    private View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }
}
