/*
 * Exposes the FrameLayout kept in its private field as this binding's root, handed back by getRoot
 * directly.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewItemStyleFilterTagText2Binding implements ViewBinding {

    private FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
