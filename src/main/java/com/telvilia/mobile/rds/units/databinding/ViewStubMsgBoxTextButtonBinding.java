/*
 * Binds a view stub layout whose root is a TextButton, which getRoot returns with that narrower
 * type.
 */
package com.telvilia.mobile.rds.units.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.TextButton;

public final class ViewStubMsgBoxTextButtonBinding implements ViewBinding {
    private TextButton rootView;

    @Override
    public TextButton getRoot() {
        return rootView;
    }
}
