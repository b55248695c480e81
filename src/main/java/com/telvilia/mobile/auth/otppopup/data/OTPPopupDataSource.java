/*
 * Declares the data-source contract that fetches an OTP popup response for a request id, delivered
 * as an RxJava Single.
 */
package com.telvilia.mobile.auth.otppopup.data;

import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface OTPPopupDataSource extends DataSource {
    @NotNull
    Single<OTPPopupResponseVO> invoke(@NotNull String requestId);
}
