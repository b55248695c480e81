/*
 * Declares the review alarm repository contract. It has two Observable streams, one of alarm
 * history lists and one of checked alarm entries, and two Completable operations: one requests the
 * checked state for a single alarm history id, and one loads the alarm history for a category type
 * with the given interceptors.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.dto.AlarmHistoryListVO;
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReviewAlarmRepository extends Repository {

    @NotNull
    Observable<AlarmHistoryListVO> subscribeAlarmHistory();

    @NotNull
    Observable<AlarmHistoryVO> subscribeAlarmChecked();

    @NotNull
    Completable requestAlarmChecked(@NotNull String alarmHistoryId);

    @NotNull
    Completable loadReviewAlarmHistory(@NotNull String categoryType, @NotNull List<? extends Interceptor<?>> interceptors);
}
