package com.telvilia.mobile.common.logger.aichat;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.aichat.AiChatError;
import com.telvilia.mobile.common.dto.aichat.AiChatFeedbackEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.aichat.dto.AiChatBottomSheetDismissType;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.rds.extension.service.RdsLoggingService;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ai채팅에 관한 로깅 기능을 제공하는 인터페이스
 */
public interface AiChatLoggingService extends RdsLoggingService {

  /**
   * exposure 로그를 보고함.
   */
  void reportErrorImpression(@NotNull AiChatError error);

  /**
   * Marks an entity for impression logging rather than reporting it at once.
   */
  void markForImpression(@NotNull CommonListEntity entity);

  /**
   * 세션 시작에 대한 로그를 보고함.
   */
  void startChatSession(@NotNull String prefetchedSessionId, @NotNull String prefetchedId);

  /**
   * Closes the session opened by startChatSession.
   */
  void endChatSession();

  void reportTryAgainClick(@NotNull AiChatError error);

  /**
   * 의견보내기에 대한 로그를 보고함.
   */
  void reportFeedbackIconClick(@NotNull AiChatFeedbackEntity feedback);

  /**
   * 스크롤 to 버튼의 액션 로그를 보고함.
   */
  void reportScrollToBottomButtonClick();

  /**
   * 스크롤 to 버튼의 노출 로그를 보고함.
   */
  void reportScrollToBottomButtonImpression();

  /**
   * 유저가 쿼리를 전송시 로그 전송
   */
  void submitUserInput(@NotNull String input);

  /**
   * followUp 질문 노출 로그 전송
   */
  void submitFollowupQuestion(@Nullable EventModel eventModel, @NotNull String questionId, @NotNull List<String> suggestOptions);

  /**
   * 후속 질문의 노출 시간 측정을 시작한다.
   */
  void onFollowupQuestionTimerStarted(@NotNull String questionId, long recommendationOffset);

  /**
   * 후속 질문의 노출 시간 측정을 종료한다.
   */
  void onFollowupQuestionTimerEnded(@NotNull String questionId, long recommendationOffset);

  /**
   * 기간 로그
   */
  void flushDurationLogs();

  /**
   * Logs how the bottom sheet was closed, using the dismiss type's log value.
   */
  void reportBottomSheetDismissed(@NotNull AiChatBottomSheetDismissType dismissType);

  /**
   * Ties a duration-tracked impression to questionId with the given log model.
   */
  void markFollowUpQuestionImpressionForDuration(@NotNull String questionId, @NotNull LoggingVO logModel);
}
