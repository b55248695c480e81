/*
 * Exposes a ConstraintLayout root through the ViewBinding interface, narrowing getRoot's declared
 * return type from View to ConstraintLayout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with a ConstraintLayout root.
 */
public final class ProductDetailViewBaseOptionPickerBinding implements ViewBinding {

    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
