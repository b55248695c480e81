/*
 * Asynchronous contract for fetching corporate sign-up data. The outcome arrives through
 * CorporateSignUpSchemeCallback, and cancelRequest lets the caller abandon a request that is still
 * pending.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network.interactor;

import com.telvilia.mobile.platform.member.biz.core.login.dto.CorporateSignUpVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CorporateSignUpInteractor {

    void requestCorporateSignUpScheme(@NotNull String url, @Nullable String sourceType, @NotNull CorporateSignUpSchemeCallback callback);

    void cancelRequest();

    interface CorporateSignUpSchemeCallback {
        void onCorporateSignUpSchemeSuccess(@NotNull CorporateSignUpVO corporateSignUpSchemeVO);

        /**
         * Takes no argument, so the receiver cannot tell why the request failed.
         */
        void onCorporateSignUpSchemeFail();
    }

}
