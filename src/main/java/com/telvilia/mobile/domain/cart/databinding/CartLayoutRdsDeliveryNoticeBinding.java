/*
 * Exposes a FrameLayout root through the ViewBinding interface and declares no child-view fields
 * or lookup methods.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartLayoutRdsDeliveryNoticeBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
