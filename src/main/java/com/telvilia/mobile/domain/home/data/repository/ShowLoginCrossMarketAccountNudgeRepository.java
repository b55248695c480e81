/*
 * Contract for fetching a user name as a Single string.
 */
package com.telvilia.mobile.domain.home.data.repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ShowLoginCrossMarketAccountNudgeRepository {
    @NotNull
    Single<String> getUserName();
}
