/*
 * Callbacks for opening an item, marking carousel impressions, running impression tracking and
 * opening the wish list. goToSDP's entity may be null, while every other parameter is marked
 * non-null.
 */
package com.telvilia.mobile.commonui;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishBottomSheetFragmentActionHandler {
    void goToSDP(@Nullable ListItemEntity entity, @NotNull View itemView);
    void markCarouselImpression(@NotNull CommonListEntity listEntity);
    void doImpressionTracking();
    void goToWishList();
}
