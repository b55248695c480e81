/*
 * Implements ViewBinding for a layout whose root is a LinearLayout, returning the stored rootView
 * field from getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemDeliveryAddressBinding implements ViewBinding {

    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

}
