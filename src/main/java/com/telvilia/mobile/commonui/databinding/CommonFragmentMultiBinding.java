/*
 * Exposes a RelativeLayout as the root of a view binding; getRoot returns whatever the private
 * root field holds.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonFragmentMultiBinding implements ViewBinding {
    @NonNull
    private RelativeLayout root;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
