/*
 * Holds a FrameLayout as the root view and returns it through the ViewBinding contract.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecommendationlistLayoutBinding implements ViewBinding {
    @NonNull
    private FrameLayout root;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
