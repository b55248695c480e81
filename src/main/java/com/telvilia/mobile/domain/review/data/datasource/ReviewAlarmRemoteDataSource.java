/*
 * Contract for review alarms: one call takes an alarm id and yields an AlarmHistoryVO, and the
 * other loads an AlarmHistoryListVO for a user id with interceptors. Unlike every other data
 * source interface here, it does not extend DataSource.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.domain.review.dto.AlarmHistoryListVO;
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewAlarmRemoteDataSource {

    @NotNull
    Single<AlarmHistoryVO> requestAlarmChecked(@NotNull String alarmId);

    @NotNull
    Single<AlarmHistoryListVO> loadReviewAlarmList(@NotNull String userId, @NotNull List<? extends Interceptor<?>> interceptorList);

}
