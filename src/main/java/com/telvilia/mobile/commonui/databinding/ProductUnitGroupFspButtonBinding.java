package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the FSP button group.
 * 
 * @see ProductUnitGroupFspButtonBinding#getRoot
 */
public final class ProductUnitGroupFspButtonBinding implements ViewBinding {
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
