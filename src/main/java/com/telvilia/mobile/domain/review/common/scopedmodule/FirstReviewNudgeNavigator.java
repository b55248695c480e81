/*
 * Scoped-module navigator with one landing call that receives a non-null nudge entity, matching
 * the dialog navigator.
 */
package com.telvilia.mobile.domain.review.common.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;

public interface FirstReviewNudgeNavigator extends ScopedModule.Navigator {

    void landing(@NotNull FirstReviewNudgeEntity firstReviewNudgeEntity);
}
