/*
 * Gives access to the binding's root RelativeLayout through getRoot, which returns the rootView
 * field unchanged.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentProductDetailImageBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
