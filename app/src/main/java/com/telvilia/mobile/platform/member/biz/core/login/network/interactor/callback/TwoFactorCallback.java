/*
 * Receives a two-factor request outcome: success with login data, failure with a non-null message,
 * or a separate data-failure signal.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network.interactor.callback;

import com.telvilia.mobile.platform.member.dto.MemberLoginVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TwoFactorCallback {

    void onSuccess(@Nullable MemberLoginVO memberLoginVO);

    void onFailed(@NotNull String message);

    void onDataFailed();

}
