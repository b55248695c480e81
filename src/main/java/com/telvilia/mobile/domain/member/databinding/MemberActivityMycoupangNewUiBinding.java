/*
 * Holds a plain View, not a FrameLayout, as a binding root; the private constructor assigns it
 * once, and getRoot returns that same reference.
 */
package com.telvilia.mobile.domain.member.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MemberActivityMycoupangNewUiBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private MemberActivityMycoupangNewUiBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
