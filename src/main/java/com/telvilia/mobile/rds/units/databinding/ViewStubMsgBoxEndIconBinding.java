/*
 * Binds a view stub layout whose root is an AppCompatImageView, which getRoot returns with that
 * narrower type.
 */
package com.telvilia.mobile.rds.units.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ViewStubMsgBoxEndIconBinding implements ViewBinding {
    private AppCompatImageView rootView;

    @Override
    public AppCompatImageView getRoot() {
        return rootView;
    }
}
