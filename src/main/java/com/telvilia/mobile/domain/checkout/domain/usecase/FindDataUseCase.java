/*
 * Generic lookup where invoke takes a non-null DataType and a Class token that fixes the result
 * type T, and may return null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FindDataUseCase extends UseCase {

    @Nullable
    public <T> T invoke(@NotNull DataType type, @NotNull Class<T> classOfT);
}
