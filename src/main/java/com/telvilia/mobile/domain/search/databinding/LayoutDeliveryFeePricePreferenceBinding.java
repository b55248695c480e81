/*
 * Holds only a FrameLayout root and returns it from getRoot, the one method the ViewBinding
 * interface requires; it exposes no child views.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * LayoutDeliveryFeePricePreference 뷰바인딩 클래스
 */
public final class LayoutDeliveryFeePricePreferenceBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
