/*
 * Contract exposing a row's root view, title, purchase info, star rating and bottom divider. Every
 * getter may return null, so callers must check.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo;

import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.rds.parts.StarRating;

import org.jetbrains.annotations.Nullable;

public interface ViewHolder {
    @Nullable
    View getBottomDivider();

    @Nullable
    TextView getPurchaseInfo();

    @Nullable
    View getRootView();

    @Nullable
    StarRating getStarRating();

    @Nullable
    TextView getTitle();
}
