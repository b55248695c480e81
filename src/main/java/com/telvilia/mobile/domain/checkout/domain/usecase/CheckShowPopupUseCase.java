/*
 * Use case whose argument-free invoke returns a non-null RxJava Observable of
 * CheckShowPopupUseCaseResponse values.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface CheckShowPopupUseCase extends UseCase {
    @NotNull
    public Observable<CheckShowPopupUseCaseResponse> invoke();
}
