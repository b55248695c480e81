/*
 * Exposes only a RelativeLayout root through getRoot, typed so callers need no cast, with no child
 * view fields or factory methods.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchViewItemKeywordRankingBinding implements ViewBinding {

    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
