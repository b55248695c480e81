/*
 * Binds a layout with a plain View root, which getRoot returns from its only field.
 */
package com.telvilia.mobile.rds.units.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RdsSnackbarContentLayoutFixV2Binding implements ViewBinding {
    private View rootView;

    @Override
    public View getRoot() {
        return rootView;
    }
}
