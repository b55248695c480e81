/*
 * Exposes a LinearLayout as the root view of a view binding by returning the rootLayout field from
 * getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemToolTipsBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
