/*
 * Scoped-module proxy with five handlers, for rating change, text link, done, cancel and write.
 * Each handler receives the View involved and the nudge entity.
 */
package com.telvilia.mobile.domain.review.common.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FirstReviewNudgeProxy extends ScopedModule.Proxy {
    /**
     * The entity is nullable here, unlike in DialogFirstReviewNudgeProxy, so each handler must
     * cope with a null entity.
     */
    void handleRatingChanged(@NotNull final View view, @Nullable final FirstReviewNudgeEntity firstReviewNudgeEntity);
    void handleReviewTextLinkClick(@NotNull final View view, @Nullable final FirstReviewNudgeEntity firstReviewNudgeEntity);
    void handleDoneAction(@NotNull final View view, @Nullable final FirstReviewNudgeEntity firstReviewNudgeEntity);
    void handleCancelAction(@NotNull final View view, @Nullable final FirstReviewNudgeEntity firstReviewNudgeEntity);
    void handleWriteAction(@NotNull final View view, @Nullable final FirstReviewNudgeEntity firstReviewNudgeEntity);
}
