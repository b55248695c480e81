/*
 * Scoped-module proxy for multi-review nudge events. It receives the View that triggered each
 * event, and the entity and item may be null.
 */
package com.telvilia.mobile.domain.review.common.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MultiReviewNudgeProxy extends ScopedModule.Proxy {
    /**
     * Both data arguments are nullable, so an implementation must cope with a missing entity or
     * review item before using them.
     */
    void handleRatingChanged(@NotNull View view, @Nullable MultiReviewNudgeEntity multiReviewNudgeEntity, @Nullable MultiReviewNudgeEntity.ReviewItemVO reviewItemVO);

    void handleWriteAction(@NotNull View view, @Nullable MultiReviewNudgeEntity multiReviewNudgeEntity, @Nullable MultiReviewNudgeEntity.ReviewItemVO reviewItemVO);
}
