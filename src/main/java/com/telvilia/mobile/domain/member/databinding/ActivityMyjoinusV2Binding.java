/*
 * View binding whose only member is the root FrameLayout; it is fixed in the private constructor,
 * and getRoot hands back that reference unchanged.
 */
package com.telvilia.mobile.domain.member.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyjoinusV2Binding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private ActivityMyjoinusV2Binding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
