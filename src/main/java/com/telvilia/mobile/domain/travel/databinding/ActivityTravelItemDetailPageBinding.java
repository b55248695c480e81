/*
 * Implements ViewBinding with a LinearLayout as its root, and getRoot returns the stored rootView
 * field. It declares no child views.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTravelItemDetailPageBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
