/*
 * Declares a UseCase whose argument-free invoke returns a non-null RxJava Observable of
 * AlarmHistoryListVO, not the single AlarmHistoryVO of SubscribeAlarmCheckedUseCase.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm;

import com.telvilia.mobile.domain.review.dto.AlarmHistoryListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface SubscribeAlarmHistoryUseCase extends UseCase {
  @NotNull
  Observable<AlarmHistoryListVO> invoke();
}
