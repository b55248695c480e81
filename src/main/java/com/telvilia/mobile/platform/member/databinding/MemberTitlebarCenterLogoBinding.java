/*
 * Exposes a RelativeLayout root through the view-binding contract; no child views are bound and no
 * inflate or bind factory exists.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MemberTitlebarCenterLogoBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;


    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
