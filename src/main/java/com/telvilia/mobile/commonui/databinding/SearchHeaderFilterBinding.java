/*
 * Exposes only a LinearLayout root through getRoot, with no child view fields and no bind or
 * inflate methods.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchHeaderFilterBinding implements ViewBinding {

    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
