/*
 * Contract for sending a first-review nudge entity as a new submit or as an edit, with the result
 * reported through the passed SplashNudgeApiCallback. Note that edit takes a productId, but
 * onEditSuccess does not return one.
 */
package com.telvilia.mobile.domain.review.common.splashnudge;

import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SplashNudgeApiHandler {

    void submit(@Nullable String productId,
                @NotNull FirstReviewNudgeEntity entity,
                @NotNull SplashNudgeApiCallback callback);

    void edit(@Nullable String productId,
              @NotNull FirstReviewNudgeEntity entity,
              @NotNull SplashNudgeApiCallback callback);

    void cancel();
}
