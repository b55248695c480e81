/*
 * Contract for a login request in which login submits the id, password and auto-login choice and
 * reports the outcome through one LoginCallback method per kind of result. cancel stops a request
 * in flight, and LoginRemoteInteractor maps server result codes onto these callbacks.
 */
package com.telvilia.mobile.domain.member.login.model.interactor;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.member.login.dto.LoginVO;

public interface LoginInteractor {

    void login(String id, String password, boolean autoLogin, LoginCallback callback);

    void cancel();

    interface LoginCallback {
        void onNetworkError();

        void onLoginSuccess(@Nullable LoginVO loginVO);

        void onPendingApproval(@Nullable LoginVO loginVO);

        void onLoginWithMessage(@Nullable String msg, @Nullable LoginVO loginVO);

        void onAdultVerificationNeeded(@Nullable LoginVO loginVO, @Nullable String message);

        void onVerificationRequired();

        void onAccountBlocked(@Nullable String message);

        void onMessageError(String message);

        void onLoginFailed(String message);

        void onLoadingChanged(boolean isLoginWorking);
    }
}
