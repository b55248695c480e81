/*
 * Contract for the message-box nudge: a Single fetch keyed by a version string, a nullable stored
 * VO with get, set and clear, a close count read as a Single and raised through a Completable, and
 * a plain int exposure count for the more view with its own increment.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageBoxNudgingRepository extends Repository {
    @NotNull
    Single<MessageBoxNudgingVO> getMessageBoxNudging(@NotNull String repositoryMessageBoxVersion);

    @Nullable
    MessageBoxNudgingVO getMessageBoxNudgingVO();

    void setMessageBoxNudgingVO(@NotNull MessageBoxNudgingVO messageBoxNudgingVO);

    void clearMessageBoxNudgingVO();

    @NotNull
    Single<Integer> getMessageBoxNudgingCloseCount();

    @NotNull
    Completable increaseMessageBoxNudgingCloseCount();

    int getMoreViewExposedCount();

    void increaseMoreViewExposedCount();
}
