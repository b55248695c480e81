/*
 * Declares the use case that turns a request id into an OTPPopupVO, delivered as an RxJava Single;
 * OTPPopupViewModel is built with it.
 */
package com.telvilia.mobile.auth.otppopup.usecase;

import com.telvilia.mobile.auth.otppopup.data.OTPPopupVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface OTPPopupUseCase extends UseCase {
    @NotNull
    Single<OTPPopupVO> invoke(@NotNull String requestId);
}
