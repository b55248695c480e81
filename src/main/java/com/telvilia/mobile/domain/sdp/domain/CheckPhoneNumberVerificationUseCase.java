/*
 * Use case contract with no input that returns a Single emitting one Boolean result.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CheckPhoneNumberVerificationUseCase extends UseCase {
    @NotNull
    Single<Boolean> invoke();
}
