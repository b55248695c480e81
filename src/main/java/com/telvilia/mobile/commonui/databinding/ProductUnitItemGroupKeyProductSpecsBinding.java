/*
 * Wraps a view that is itself a KeyProductSpecsGroupView and has no children to look up. bind
 * checks the view for null, casts it, and stores the same object as both the root and groupView.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.rds.productunit.staticgroup.KeyProductSpecsGroupView;

public final class ProductUnitItemGroupKeyProductSpecsBinding implements ViewBinding {

    @NonNull
    private final KeyProductSpecsGroupView rootView;

    @NonNull
    public final KeyProductSpecsGroupView groupView;

    private ProductUnitItemGroupKeyProductSpecsBinding(
            @NonNull KeyProductSpecsGroupView rootView, @NonNull KeyProductSpecsGroupView groupView
    ) {
        this.rootView = rootView;
        this.groupView = groupView;
    }

    @Override
    @NonNull
    public KeyProductSpecsGroupView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitItemGroupKeyProductSpecsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for a view of any other type. Both fields then point
        // at one object, so getRoot and groupView are interchangeable.
        KeyProductSpecsGroupView groupView = (KeyProductSpecsGroupView) rootView;
        return new ProductUnitItemGroupKeyProductSpecsBinding(groupView, groupView);
    }
}
