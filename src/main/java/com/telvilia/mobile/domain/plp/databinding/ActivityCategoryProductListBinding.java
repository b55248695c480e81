/*
 * Holds a LinearLayout as the root view and returns it through the ViewBinding contract.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCategoryProductListBinding implements ViewBinding {
    @NonNull
    private LinearLayout root;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

}
