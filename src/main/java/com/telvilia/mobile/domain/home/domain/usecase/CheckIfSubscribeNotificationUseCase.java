/*
 * Contract whose invoke emits a single boolean about notification subscription, or an error.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CheckIfSubscribeNotificationUseCase extends UseCase {
    @NotNull
    Single<Boolean> invoke();
}
