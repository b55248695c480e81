/*
 * Exposes a FrameLayout root through the view-binding contract; no child views are bound and no
 * inflate or bind factory exists.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MemberWebviewActivityBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;


    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
