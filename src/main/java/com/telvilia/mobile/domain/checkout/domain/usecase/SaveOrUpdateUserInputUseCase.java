/*
 * Use case that accepts a possibly null UserInputUpdateInfo and returns a non-null RxJava
 * Completable, so implementations must handle a null update themselves.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.UserInputUpdateInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SaveOrUpdateUserInputUseCase extends UseCase {
    @NotNull
    Completable invoke(@Nullable UserInputUpdateInfo updateInfo);

}
