/*
 * Binding whose only field is a ConstraintLayout root, which getRoot returns typed as
 * ConstraintLayout, not View.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CouponDownloadItemInstantDiscountBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
