/*
 * Exposes a LinearLayout as the root of a view binding; getRoot returns whatever the private root
 * field holds.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonDialogConfirmBinding implements ViewBinding {
    @NonNull
    private LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
