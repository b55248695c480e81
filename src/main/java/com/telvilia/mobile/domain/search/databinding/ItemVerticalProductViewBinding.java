/*
 * Holds only a ConstraintLayout root and returns it from getRoot, the one method the ViewBinding
 * interface requires; it exposes no child views.
 */
package com.telvilia.mobile.domain.search.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ItemVerticalProductView 뷰바인딩 클래스
 */
public final class ItemVerticalProductViewBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
