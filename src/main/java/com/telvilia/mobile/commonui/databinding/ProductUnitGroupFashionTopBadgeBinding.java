package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the fashion top badge group.
 * 
 * @see ProductUnitGroupFashionTopBadgeBinding#getRoot
 */
public final class ProductUnitGroupFashionTopBadgeBinding implements ViewBinding {
    private View rootView;

    /**
     * This binding exposes only a root view and declares no child views to look up.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
