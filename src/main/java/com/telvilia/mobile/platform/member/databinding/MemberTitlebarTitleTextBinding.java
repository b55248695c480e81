/*
 * Exposes a LinearLayout root through the view-binding contract; no child views are bound and no
 * inflate or bind factory exists.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MemberTitlebarTitleTextBinding
    implements
        ViewBinding {
    @NonNull
    private LinearLayout rootView;


    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
