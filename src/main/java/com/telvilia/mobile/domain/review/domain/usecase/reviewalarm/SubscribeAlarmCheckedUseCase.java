/*
 * Declares a UseCase whose only method, invoke, takes no arguments and returns a non-null RxJava
 * Observable of AlarmHistoryVO items.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm;

import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface SubscribeAlarmCheckedUseCase extends UseCase {
  @NotNull
  Observable<AlarmHistoryVO> invoke();
}
