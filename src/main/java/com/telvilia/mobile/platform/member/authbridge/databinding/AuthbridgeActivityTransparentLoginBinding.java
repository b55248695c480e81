/*
 * View binding whose only member is a FrameLayout, which getRoot returns as the root view.
 */
package com.telvilia.mobile.platform.member.authbridge.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class AuthbridgeActivityTransparentLoginBinding implements ViewBinding {
    private FrameLayout root;

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
