/*
 * Suspending use case that submits feedback for a chat message and reports the outcome as a
 * Result.
 */
package com.telvilia.mobile.common.domain.aichat;

import com.telvilia.mobile.common.dto.aichat.SubmitFeedbackInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubmitAiChatFeedbackUseCase extends UseCase {
    /**
     * The three identifiers may be null while feedbackInfo may not; the Object returned is the
     * Result or the suspension marker, and a Result can carry either a Boolean or a failure.
     */
    @Nullable
    Object invoke_yxL6bBk(@Nullable String chatUuid, @Nullable String interactionId,
                          @Nullable String messageId, @NotNull SubmitFeedbackInfo feedbackInfo,
                          @NotNull Continuation<? super Result<Boolean>> continuation);
}
