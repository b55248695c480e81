/*
 * Suspending use case that maps the bottom-sheet opening event to the first AiChatEvent to handle.
 */
package com.telvilia.mobile.common.domain.aichat;

import com.telvilia.mobile.common.dto.aichat.OpenAIChatBottomSheetEventVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * BottomSheet이 열릴때 초기 이벤트를 가져오는 유즈케이스 선언
 */
public interface GetInitialEventAfterOpeningBottomSheetUseCase extends UseCase {
    /**
     * Kotlin suspend-style signature: the Object returned is either the AiChatEvent or the
     * coroutine suspension marker, in which case the event arrives through the continuation.
     */
    @Nullable
    Object invoke(@NotNull OpenAIChatBottomSheetEventVO openAIChatBottomSheetEventVO,
                  @NotNull Continuation<? super AiChatEventHandlerUseCase.AiChatEvent> continuation);
}
