/*
 * Contract for notice popups keyed by a notice ID string: fetch a JsonNoticePopupVO, read close,
 * impression and exposure counts and two long timestamps, and update counts and times through
 * Completables. Each read returns a Single, so a caller receives either exactly one value or an
 * error.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.dto.JsonNoticePopupVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface NoticePopupRepository extends Repository {
    @NotNull
    Single<JsonNoticePopupVO> getNoticePopup(@NotNull String noticeId);

    @NotNull
    Single<Integer> getCloseCount(@NotNull String noticeId);

    @NotNull
    Single<Integer> getImpressionCount(@NotNull String noticeId);

    @NotNull
    Single<Integer> getExposureCount(@NotNull String noticeId);

    @NotNull
    Single<Long> getExpiration(@NotNull String noticeId);

    @NotNull
    Single<Long> getExposureAt(@NotNull String noticeId);

    @NotNull
    Completable increaseCloseCount(@NotNull String noticeId);

    @NotNull
    Completable increaseImpressionCount(@NotNull String noticeId);

    @NotNull
    Completable setNoticePopupExpiration(@NotNull String noticeId, long expirationTime);

    @NotNull
    Completable setExposureAt(@NotNull String noticeId, long timeMs);
}
