/*
 * Sends submit or edit requests for a single review item and reports the outcome through a
 * MultiReviewNudgeApiCallback. cancel() takes no arguments, so it acts on the handler as a whole.
 */
package com.telvilia.mobile.domain.review.common.splashnudge;

import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MultiReviewNudgeApiHandler {
    void cancel();

    /**
     * Shares its parameter list with submit, including the leading nullable string.
     */
    void edit(@Nullable String str, @NotNull MultiReviewNudgeEntity multiReviewNudgeEntity, @NotNull MultiReviewNudgeEntity.ReviewItemVO reviewItemVO, @NotNull MultiReviewNudgeApiCallback multiReviewNudgeApiCallback);

    void submit(@Nullable String str, @NotNull MultiReviewNudgeEntity multiReviewNudgeEntity, @NotNull MultiReviewNudgeEntity.ReviewItemVO reviewItemVO, @NotNull MultiReviewNudgeApiCallback multiReviewNudgeApiCallback);
}
