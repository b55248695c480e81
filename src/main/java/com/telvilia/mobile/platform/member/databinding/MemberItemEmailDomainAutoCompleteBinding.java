/*
 * Exposes a TextView root through the view-binding contract; no child views are bound and no
 * inflate or bind factory exists.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MemberItemEmailDomainAutoCompleteBinding
    implements
        ViewBinding {
    @NonNull
    private TextView rootView;


    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
