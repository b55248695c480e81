/*
 * View binding with a RelativeLayout root. getRoot returns that field directly, with no inflation
 * or lookup.
 */
package com.telvilia.mobile.domain.seller.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivitySellerCollectionDetailPageBinding implements ViewBinding {

    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
