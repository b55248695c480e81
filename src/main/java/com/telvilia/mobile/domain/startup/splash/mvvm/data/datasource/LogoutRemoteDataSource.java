/*
 * Data source contract for a remote logout request addressed by URL, exposed as an RxJava
 * Completable with no result value.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface LogoutRemoteDataSource extends DataSource {
    @NotNull
    Completable requestLogout(@NotNull String url);
}
