/*
 * Exposes a LinearLayout as the root view of a view binding by returning the rootLayout field from
 * getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewMessageboxBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
