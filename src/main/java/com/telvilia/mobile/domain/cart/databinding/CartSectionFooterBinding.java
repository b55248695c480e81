/*
 * Exposes the RelativeLayout stored in rootView as this binding's root, meeting the ViewBinding
 * contract with no child view fields.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CartSectionFooterBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
