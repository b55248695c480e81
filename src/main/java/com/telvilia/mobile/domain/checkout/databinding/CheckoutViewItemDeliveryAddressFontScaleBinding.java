/*
 * Satisfies the ViewBinding interface for a LinearLayout-rooted layout; getRoot returns the
 * class's private rootView field.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemDeliveryAddressFontScaleBinding implements ViewBinding {

    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

}
