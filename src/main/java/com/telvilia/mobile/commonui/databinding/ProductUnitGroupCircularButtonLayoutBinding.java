package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.CircularButtonGroupView;

/**
 * A view binding class whose root view is a {@link CircularButtonGroupView}.
 * 
 * @see ProductUnitGroupCircularButtonLayoutBinding#getRoot
 */
public final class ProductUnitGroupCircularButtonLayoutBinding implements ViewBinding {
    private CircularButtonGroupView rootView;

    /**
     * getRoot narrows the return type to CircularButtonGroupView, so callers can use it without a
     * cast.
     */
    @Override
    @NonNull
    public CircularButtonGroupView getRoot() {
        return rootView;
    }
}
