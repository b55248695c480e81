/*
 * Contract for exchanging a two-factor key, along with the account type and approval status, for
 * an access token. The outcome comes back through TwoFactorCallback as a network error, success, a
 * need for further verification or failure, and cancel stops a request in flight.
 */
package com.telvilia.mobile.domain.member.login.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.member.login.dto.LoginVO;

public interface TwoFactorInteractor {

    void requestAccessToken(@Nullable String key, @Nullable String accountType, @Nullable String approvalStatus, @NonNull TwoFactorCallback callback);

    void cancel();

    interface TwoFactorCallback {
        void onNetworkError();

        void onSuccess(@Nullable LoginVO loginVO);

        void onVerificationRequired();

        void onFailure(String message);
    }
}
