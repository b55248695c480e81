/*
 * Exposes a ConstraintLayout as the root of a view binding; getRoot returns whatever the private
 * root field currently holds.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class CommonDialogFindingVehicleErrorBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
