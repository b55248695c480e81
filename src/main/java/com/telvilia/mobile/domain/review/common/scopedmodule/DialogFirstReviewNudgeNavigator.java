/*
 * Dialog-level navigator: it extends DialogController with one landing call that takes a non-null
 * nudge entity.
 */
package com.telvilia.mobile.domain.review.common.scopedmodule;

import com.telvilia.mobile.commonui.widget.commonlist.handler.DialogController;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;

import org.jetbrains.annotations.NotNull;

public interface DialogFirstReviewNudgeNavigator extends DialogController {
    void landing(@NotNull FirstReviewNudgeEntity firstReviewNudgeEntity);
}
