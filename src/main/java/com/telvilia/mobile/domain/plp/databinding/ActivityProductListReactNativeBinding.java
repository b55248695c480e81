/*
 * Holds a LockDrawerLayout as the root view and returns it with its concrete type through the
 * ViewBinding contract.
 */
package com.telvilia.mobile.domain.plp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.layout.LockDrawerLayout;

public final class ActivityProductListReactNativeBinding implements ViewBinding {
    @NonNull
    private LockDrawerLayout root;

    @NonNull
    @Override
    public LockDrawerLayout getRoot() {
        return root;
    }
}
