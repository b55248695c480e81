/*
 * Holds only a RelativeLayout root and returns it from getRoot, the one method the ViewBinding
 * interface requires.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ItemStatusView 뷰바인딩 클래스
 */
public final class ItemStatusViewBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
