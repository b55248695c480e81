/*
 * Contract whose invoke takes no arguments and emits a phone-number verification answer as a
 * single Boolean.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CheckPhoneNumberVerificationUseCase extends UseCase {

    @NotNull
    Single<Boolean> invoke();
}
