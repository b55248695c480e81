/*
 * Logout contract whose single invoke method returns an Observable of NetworkResponse wrapping an
 * untyped Object body, so callers see the network response itself, not just completion.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface LogoutUseCase extends UseCase {
    @NotNull
    Observable<NetworkResponse<Object>> invoke();
}
