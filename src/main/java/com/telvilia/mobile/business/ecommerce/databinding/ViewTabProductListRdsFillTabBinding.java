/*
 * Binding whose root is a FillTab, returned unchanged by getRoot, with no child views held.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.units.FillTab;

public final class ViewTabProductListRdsFillTabBinding implements ViewBinding {
    @NonNull
    private FillTab rootView;

    @Override
    @NonNull
    public FillTab getRoot() {
        return rootView;
    }
}
