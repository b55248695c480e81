package com.telvilia.mobile.domain.seller.databinding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the seller store activity, rooted at a DrawerLayout.
 */
public final class ActivitySellerStorePageBinding implements ViewBinding {

    private DrawerLayout rootView;

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
