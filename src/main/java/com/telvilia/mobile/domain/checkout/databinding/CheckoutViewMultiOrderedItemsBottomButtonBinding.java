/*
 * Exposes a plain View as the root of a view binding by returning the rootView field from getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewMultiOrderedItemsBottomButtonBinding implements ViewBinding {
    private View rootView;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
