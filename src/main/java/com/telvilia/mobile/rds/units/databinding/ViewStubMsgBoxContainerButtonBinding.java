/*
 * Binds a view stub layout whose root is a ContainerButton, which getRoot returns with that
 * narrower type.
 */
package com.telvilia.mobile.rds.units.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ViewStubMsgBoxContainerButtonBinding implements ViewBinding {
    private ContainerButton rootView;

    @Override
    public ContainerButton getRoot() {
        return rootView;
    }
}
