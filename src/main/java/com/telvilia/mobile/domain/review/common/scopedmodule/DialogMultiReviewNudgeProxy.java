/*
 * Callbacks for a multi-review nudge shown through a DialogController. Each one receives the whole
 * non-null nudge entity, and the per-item events also receive the affected review item.
 */
package com.telvilia.mobile.domain.review.common.scopedmodule;

import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogController;
import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;

public interface DialogMultiReviewNudgeProxy extends DialogController {
    /**
     * Takes the entity alone, with no review item, because it signals completion of the whole set.
     */
    void handleAllReviewsCompleted(@NotNull MultiReviewNudgeEntity multiReviewNudgeEntity);

    void handleRatingChanged(@NotNull MultiReviewNudgeEntity multiReviewNudgeEntity, @NotNull MultiReviewNudgeEntity.ReviewItemVO reviewItemVO);

    void handleWriteAction(@NotNull MultiReviewNudgeEntity multiReviewNudgeEntity, @NotNull MultiReviewNudgeEntity.ReviewItemVO reviewItemVO);
}
