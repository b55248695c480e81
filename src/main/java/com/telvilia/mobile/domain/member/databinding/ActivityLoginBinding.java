/*
 * Wraps a layout's root FrameLayout as a ViewBinding: the private constructor stores it once, and
 * getRoot returns that same instance on every call.
 */
package com.telvilia.mobile.domain.member.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private ActivityLoginBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
