/*
 * Declares the repository contract that returns an OTP popup response for a request id as an
 * RxJava Single; its implementation is built over an OTPPopupDataSource.
 */
package com.telvilia.mobile.auth.otppopup.data;

import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface OTPPopupRepository extends Repository {
    @NotNull
    Single<OTPPopupResponseVO> getOTPPopupResponse(@NotNull String requestId);
}
