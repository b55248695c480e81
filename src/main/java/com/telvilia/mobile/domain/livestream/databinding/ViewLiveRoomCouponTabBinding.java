/*
 * Exposes a FrameLayout root through the ViewBinding interface; getRoot returns the rootView field
 * exactly as it currently holds.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLiveRoomCouponTabBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
