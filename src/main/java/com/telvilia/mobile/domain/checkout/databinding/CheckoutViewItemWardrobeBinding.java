/*
 * Exposes a ConstraintLayout as the root view of a view binding by returning the rootLayout field
 * from getRoot.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemWardrobeBinding implements ViewBinding {
    private ConstraintLayout rootLayout;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
