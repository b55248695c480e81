/*
 * Contract for an Rx Completable operation that signals completion or error only.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface RemoveRefreshTokensUseCase {
  @NotNull Completable invoke();
}
