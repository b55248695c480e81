/*
 * Defines how to send the user from a fragment to review writing for a product. The overloads
 * differ in how the screen is launched. One is a plain start. One adds close-button visibility and
 * a logging channel. One expects an activity result. One takes caller-chosen intent flags, a
 * request code and a request key.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.landing;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewWriteHandler {

    void moveToReviewWrite(@NotNull Fragment fragment, @NotNull ReviewProductVO reviewProductVO, @Nullable String pageType, @Nullable String eventTrigger);

    void moveToReviewWrite(@NotNull Fragment fragment, @NotNull ReviewProductVO reviewProductVO, @Nullable String pageType, @Nullable String eventTrigger, @Nullable String closeButtonVisibility, @Nullable String channel);
    /**
     * For callers that want to learn, through an activity result, when writing finishes.
     */
    void moveToReviewWriteWithGetActivityResult(@NotNull Fragment fragment, @NotNull ReviewProductVO reviewProductVO, @Nullable String pageType, @Nullable String eventTrigger);

    /**
     * flags go on the launch intent, requestCode is used for the result, and requestKey is
     * forwarded alongside to the destination.
     */
    void moveToReviewWriteWithRequestCode(@NotNull Fragment fragment, @NotNull ReviewProductVO reviewProductVO, @Nullable String pageType, @Nullable String eventTrigger, @Nullable String closeButtonVisibility, int flags, int requestCode, @Nullable String requestKey);
}
