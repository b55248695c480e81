/*
 * Serves as a view binding that returns the privately held RelativeLayout from getRoot as its
 * root, unchanged.
 */
package com.telvilia.mobile.domain.brandshop.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class BrandshopViewItemSubcategoryTitleBannerBinding implements ViewBinding {

    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
