/*
 * Contract that supplies the current LoginStatus as an RxJava Single, which emits one value or an
 * error.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import com.telvilia.mobile.domain.startup.splash.mvvm.domain.LoginStatus;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface LoginStatusRepository {
    @NotNull
    Single<LoginStatus> getLoginStatus();
}
