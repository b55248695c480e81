/*
 * Contract between an AI chat bottom sheet and its host. The sheet reads chat history,
 * initialization and interaction state as StateFlows, and scroll requests as LiveData. It calls
 * back into the host for follow-up question submission and timing, duration logs, feedback,
 * retries and error impressions.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.common.dto.aichat.AiChatError;
import com.telvilia.mobile.common.dto.aichat.AiChatFeedbackEntity;
import com.telvilia.mobile.common.dto.aichat.ChatHistoryState;
import com.telvilia.mobile.common.dto.aichat.ChatInitializationState;
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AIChatBottomSheetProxy extends ScopedModule.Proxy {
    @NotNull
    StateFlow<ChatHistoryState> getStatusFlowOfHistory();

    @NotNull
    StateFlow<ChatInitializationState> getStatusFlowOfChatInitialization();

    @NotNull
    StateFlow<ChatInteractionState> getStatusFlowOfActiveInteraction();

    @NotNull
    RdsExtensionServiceProvider getRdsExtensionServiceProvider();

    /**
     * Emits Integer values; their meaning is left to the implementation.
     */
    @NotNull
    LiveData<Integer> getScrollEventLiveData();

    void addFollowupQuestionDurationLog(@NotNull String logType, @NotNull LoggingVO log);

    /**
     * The event model may be null, while the question text and the list of chosen options must be
     * non-null; the type allows an empty list.
     */
    void onFollowupQuestionSubmit(@Nullable EventModel event, @NotNull String question, @NotNull List<String> selectedOptions);

    void scrollToBottom();

    void onInteractionEntityUpdated();

    /**
     * Pairs with onFollowupQuestionTimerEnded through the same interactionId. Both times are plain
     * long values, and the interface fixes no unit for them.
     */
    void onFollowupQuestionTimerStarted(@NotNull String interactionId, long timerStartTime);

    void onFollowupQuestionTimerEnded(@NotNull String interactionId, long timerEndTime);

    void onFeedbackProvided(@NotNull AiChatFeedbackEntity aiChatReviewFeedbackEntity);

    void retryOnFailure(@NotNull AiChatError aiChatError);

    void reportErrorImpression(@NotNull AiChatError aiChatError);
}
