/*
 * Exposes the ConstraintLayout stored in rootView through getRoot, as ViewBinding requires; no
 * child view fields are kept.
 */
package com.telvilia.mobile.domain.cart.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CartSimpleFilterBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
