/*
 * Dialog-side handler set for a review nudge. It adds five callbacks to DialogController, for
 * rating change, text link, done, cancel and write, and each receives a non-null entity.
 */
package com.telvilia.mobile.domain.review.common.scopedmodule;

import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogController;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;

public interface DialogFirstReviewNudgeProxy extends DialogController {
    /**
     * Unlike FirstReviewNudgeProxy, these handlers receive no View.
     */
    void handleRatingChanged(@NotNull final FirstReviewNudgeEntity firstReviewNudgeEntity);
    void handleReviewTextLinkClick(@NotNull final FirstReviewNudgeEntity firstReviewNudgeEntity);
    void handleDoneAction(@NotNull final FirstReviewNudgeEntity firstReviewNudgeEntity);
    void handleCancelAction(@NotNull final FirstReviewNudgeEntity firstReviewNudgeEntity);
    void handleWriteAction(@NotNull final FirstReviewNudgeEntity firstReviewNudgeEntity);
}
