/*
 * Contract whose invoke takes a Class and returns a Completable that may be null, so callers must
 * check it.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PreloadSduiJsonUseCase extends UseCase {
    @Nullable Completable invoke(@NotNull Class<?> cls);
}
