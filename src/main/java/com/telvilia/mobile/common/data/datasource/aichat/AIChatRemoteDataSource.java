/*
 * Remote data source contract for an AI chat, written as Kotlin suspend functions seen from Java:
 * each method takes a Continuation as its last argument and returns an Object that is either the
 * suspension marker or the finished value, with success or failure carried in kotlin.Result.
 * sendMessage yields polling parameters, a reply is fetched by its id as a deal list, history is
 * read per chat with an optional anchor, feedback is submitted per chat, and initializeChat
 * returns a String.
 */
package com.telvilia.mobile.common.data.datasource.aichat;

import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin;
import com.telvilia.mobile.common.dto.aichat.ChatResponsePollingParams;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import java.util.Map;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AIChatRemoteDataSource extends DataSource {
    /**
     * chatId and the return value are both nullable; callers must handle the suspension marker and
     * not treat the returned Object as the Result itself.
     */
    @Nullable
    Object sendMessage_yxL6bBk(@NotNull Map<String, ? extends Object> queryFilters, @NotNull String userQueryText, @Nullable String chatId, @NotNull AiChatInteractionOrigin origin, @NotNull Continuation<? super Result<ChatResponsePollingParams>> continuation);

    @Nullable
    Object fetchReplyFromAI_gIAlu_s(@NotNull String replyId, @NotNull Continuation<? super Result<? extends DealListVO>> continuation);

    @Nullable
    Object fetchChatHistory_0E7RQCE(@NotNull String chatId, @Nullable String anchor, @NotNull Continuation<? super Result<? extends DealListVO>> continuation);

    @Nullable
    Object submitUserFeedback_0E7RQCE(@NotNull String chatId, @NotNull Object feedbackPayload, @NotNull Continuation<? super Result<Boolean>> continuation);

    @Nullable
    Object initializeChat_IoAF18A(@NotNull Continuation<? super Result<String>> continuation);
}
