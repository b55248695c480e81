/*
 * Exposes a ConstraintLayout as a ViewBinding root: getRoot returns the rootView field, and no
 * inflate, bind or child references are declared.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SdpIncFreeShippingBenefitsFillBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
