/*
 * Holds only a root View and returns it from getRoot, the one method the ViewBinding interface
 * requires; it exposes no child views.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ItemUserPreferenceDeliveryFeeUnitPriceToggle 뷰바인딩 클래스
 */
public final class ItemUserPreferenceDeliveryFeeUnitPriceToggleBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
