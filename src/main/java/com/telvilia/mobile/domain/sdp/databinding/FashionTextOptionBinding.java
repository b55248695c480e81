/*
 * Presents a TextView as the binding's root, returned by getRoot straight from the rootView field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FashionTextOptionBinding implements ViewBinding {
    private TextView rootView;

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
