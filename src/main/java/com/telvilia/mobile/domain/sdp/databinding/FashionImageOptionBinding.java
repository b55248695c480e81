/*
 * Presents an ImageView as the binding's root, returned by getRoot straight from the rootView
 * field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class FashionImageOptionBinding implements ViewBinding {
    private ImageView rootView;

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }
}
