/*
 * Reactive contract: checkSwitchAccounts emits one boolean, and cancelAutoLogin either completes
 * without a value or fails.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CancelAutoEasyLoginUseCase extends UseCase {
    @NotNull
    Single<Boolean> checkSwitchAccounts();

    @NotNull
    Completable cancelAutoLogin();
}
