/*
 * Presents a plain View as the binding's root, returned by getRoot straight from the rootView
 * field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FashionSdpOptionHandleBarBinding implements ViewBinding {
    private View rootView;

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
