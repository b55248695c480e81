/*
 * Result callbacks for review submit and edit requests. Each reports on one review item in the
 * context of its nudge entity, with a separate success method per operation and a shared error
 * method.
 */
package com.telvilia.mobile.domain.review.common.splashnudge;

import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MultiReviewNudgeApiCallback {
    void onEditSuccess(@NotNull MultiReviewNudgeEntity multiReviewNudgeEntity, @NotNull MultiReviewNudgeEntity.ReviewItemVO reviewItemVO);

    /**
     * Failures carry a MultiReviewErrorState next to the same entity and item, so the caller can
     * tell which item failed.
     */
    void onError(@NotNull MultiReviewNudgeEntity multiReviewNudgeEntity, @NotNull MultiReviewNudgeEntity.ReviewItemVO reviewItemVO, @NotNull MultiReviewErrorState multiReviewErrorState);

    /**
     * Only this success path carries an extra nullable string before the entity and item.
     */
    void onSubmitSuccess(@Nullable String str, @NotNull MultiReviewNudgeEntity multiReviewNudgeEntity, @NotNull MultiReviewNudgeEntity.ReviewItemVO reviewItemVO);
}
