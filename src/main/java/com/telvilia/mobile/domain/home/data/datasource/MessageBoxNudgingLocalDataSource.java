/*
 * Declares per-type storage of how many times the message box nudge was closed: a Single reads the
 * count and a Completable increments it.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface MessageBoxNudgingLocalDataSource {
    @NotNull
    Single<Integer> getMessageBoxNudgingCloseCount(@NotNull String type);

    @NotNull
    Completable increaseMessageBoxNudgingCloseCount(@NotNull String type);
}
