/*
 * Contract for a bottom dialog hosted in a CoordinatorLayout. init and initForTesting take the
 * same container and nudge type, two calls request data for a product and show it, and
 * dismissDialog closes it.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.telvilia.mobile.domain.review.common.ReviewConstants;

import org.jetbrains.annotations.NotNull;

public interface ReviewBottomDialogHandler {

    void init(@NotNull final CoordinatorLayout container,
              @NotNull final ReviewConstants.ReviewNudgeType type);

    void initForTesting(@NotNull final CoordinatorLayout container,
                        @NotNull final ReviewConstants.ReviewNudgeType type);

    void requestApiAndShow(@NotNull final String productId);

    /**
     * vendorItemId is a primitive long, so it always carries a value.
     */
    void requestOneClickApiAndShow(@NotNull final String productId,
                                   final long vendorItemId);

    void dismissDialog();
}
