package com.telvilia.mobile.common.data.repository.aichat;

import com.telvilia.front.datamodel.common.definition.business.aichat.TextAIChatMessagePartVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.action.AddEntitiesToListData;
import com.telvilia.mobile.common.dto.action.RemoveEntitiesFromList;
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin;
import com.telvilia.mobile.common.dto.aichat.ChatHistoryState;
import com.telvilia.mobile.common.dto.aichat.ChatInitializationState;
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AI 챗 인터페이스
 */
public interface AIChatRepository extends Repository {

    /**
     * Latest chat history state. As a StateFlow it always holds a current value, so a new
     * collector gets the most recent state at once rather than a replay of earlier ones.
     */
    @NotNull
    StateFlow<ChatHistoryState> getChatHistoryStateFlow();

    /**
     * Session initialization state. Like the other StateFlows here, it keeps only the latest
     * value, so brief intermediate states can be missed by slow collectors.
     */
    @NotNull
    StateFlow<ChatInitializationState> getChatInitializationStateFlow();

    /**
     * 채팅 UI 스트림 상태를 조회합니다. (채팅 어댑터에 적용할 UI 데이터들)
     *
     * @return UI 리스트 상태 스트림
     */
    @NotNull
    StateFlow<List<CommonListEntity>> getChatListFlow();

    /**
     * 현재 진행 중인 인터랙션의 상태를 조회합니다.
     *
     * @return 인터랙션 상태 스트림
     */
    @NotNull StateFlow<ChatInteractionState> getActiveInteractionStateFlow();

    /**
     * 채팅내역 조회를 시작합니다.
     */
    void fetchChatHistory(@Nullable final Integer cursor);

    /**
     * UI 리스트 상태에 위젯 & Entity 들을 추가합니다.
     *
     * @param addData 추가할 UWidget 리스트
     */
    void addUWidgetEntities(@NotNull final AddEntitiesToListData addData);

    /**
     * UI 리스트 상태에서 위젯 & Entity 들을 제거합니다.
     *
     * @param removeData 제거할 UWidget 리스트
     */
    void removeUWidgetEntities(@NotNull final RemoveEntitiesFromList removeData);

    /**
     * 저장소에 저장된 채팅 내역과 메시지 상태 등을 모두 초기화합니다.
     */
    void clearLocalStorage();

    /**
     * 채팅 세션을 시작합니다.
     */
    void startChatSession();

    /**
     * 새로운 인터랙션을 시작합니다.
     * @param query 사용자 질문
     * @param chips 사용자가 선택한 Chip 리스트
     * @param sourceInteractionId 새로운 인터랙션을 시작한 원본 소스인터랙션 Id
     */
    void startNewInteractionForFollowupQuestion(@NotNull String query, @NotNull List<String> chips, @Nullable String sourceInteractionId);

    /**
     * 사용자가 실제 메시지를 입력했는지 여부를 조회합니다.
     * @return isUserHasSentAnyMessage
     */
    @Nullable Object hasUserSentAnyMessageBefore(@NotNull final Continuation<? super Boolean> continuation);

    /**
     * 사용자가 메시지를 보냈는지 여부 플래그를 업데이트 합니다.
     * @param hasSentMessage 새로운 플래그 값
     */
    @Nullable Object setUserHasSentMessage(final boolean hasSentMessage, @NotNull final Continuation<? super Unit> continuation);

    /**
     * 수동으로 특정 유저 메시지를 추가합니다.
     *
     * @param messageParts 추가된 메시지 정보
     */
    void appendDraftMessagesForInteraction(@NotNull List<? extends TextAIChatMessagePartVO> messageParts, @NotNull AiChatInteractionOrigin origin, @Nullable String invokeInteractionId);

    /**
     * 인터랙션 노출이 이미 보고되었는지 여부를 조회합니다.
     */
    boolean isInteractionImpressionReported(@NotNull final String interactionId);

    /**
     * 인터랙션 노출이 보고되었음을 기록합니다.
     */
    void markInteractionImpressionReported(@NotNull final String interactionId);

    /**
     * 진행 중인 인터랙션의 다음 단계를 수행합니다.
     */
    void performNextStepForCurrentInteraction();

    /**
     * Kotlin suspend-style call. From Java it returns either the value or the coroutine suspension
     * marker, and the outcome goes to the continuation. That outcome is a kotlin.Result, so a
     * failure arrives wrapped in the Result instead of being thrown. score is typed Object, so
     * nothing here checks its type.
     */
    @Nullable Object submitUserFeedback_0E7RQCE(@NotNull String comment, @NotNull Object score, @NotNull Continuation<? super Result<Boolean>> continuation);
}
