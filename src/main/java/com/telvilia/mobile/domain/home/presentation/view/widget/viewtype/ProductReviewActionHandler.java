/*
 * Contract for two product review actions: tapping write-review with optional text and id, and
 * submitting a rating with the item's list position and an optional rating value.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype;

import com.telvilia.mobile.common.dto.widget.ProductReviewVO;
import com.telvilia.mobile.common.dto.widget.ReviewRatingState;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductReviewActionHandler extends ScopedModule.Proxy {
    void onWriteReviewClick(@NotNull ReviewRatingState state, @NotNull ProductReviewVO vo, @Nullable String text, @Nullable Long id);

    void onRatingSubmit(@NotNull ReviewRatingState state, @NotNull ProductReviewVO vo, int itemPosition, @Nullable Long rating);
}
