/*
 * Declares the logging hooks of the AI summary feedback sheet: dismissal, impression, and two
 * submit-click variants that each take a map of extra values.
 */
package com.telvilia.mobile.commonui.widget.feedbacksheet;

import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AI 요약 피드백 수집 로거
 */
public interface AISummaryLogger extends ScopedModule.Logger {

    void logFeedbackBottomSheetDismissed(@Nullable final FeedbackBottomSheetVO logInfo);

    void logFeedbackBottomSheetImpression(@Nullable final FeedbackBottomSheetVO logInfo);

    void logFeedbackBottomSheetSubmitClickedWithFeedback(
            @Nullable final FeedbackBottomSheetVO logInfo,
            @NotNull final Map<String, ? extends Serializable> logMap);

    /**
     * Takes an untyped logInfo rather than FeedbackBottomSheetVO; isSmartQnALogging tests a value
     * of that same type, and both accept null.
     */
    void logFeedbackBottomSheetSubmitClickedForSmartQnA(
            @Nullable final Object logInfo,
            @NotNull final Map<String, ? extends Serializable> logMap);

    boolean isSmartQnALogging(@Nullable final Object logInfo);
}
