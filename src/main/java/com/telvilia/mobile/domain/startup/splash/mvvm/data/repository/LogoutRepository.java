/*
 * Logout contract: a remote request built from a string parameter, and removal of stored login
 * info, both returned as Completables.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface LogoutRepository {
    @NotNull
    Completable logout(@NotNull String params);
    @NotNull
    Completable removeLoginInfo();
}
