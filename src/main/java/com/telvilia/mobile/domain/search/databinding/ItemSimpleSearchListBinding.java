package com.telvilia.mobile.domain.search.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ItemSimpleSearchList 뷰바인딩 클래스
 */
public final class ItemSimpleSearchListBinding implements ViewBinding {
    /**
     * Only the root is exposed. This binding has no child view fields and no inflate or bind.
     */
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
