/*
 * Receives thumb-up and thumb-down toggles from a feedback area, each with its new checked state.
 * The titles and popup data may be null.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface LLMFeedbackAreaAction extends ScopedModule.Proxy {
    void onLLMFeedbackThumbUpChecked(boolean isChecked, @Nullable String headerTitle);

    void onLLMFeedbackThumbDownChecked(boolean isChecked, @Nullable String feedbackTitle, @Nullable LLMReviewPopupVO popupInfo);
}
