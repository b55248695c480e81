/*
 * Use case taking a non-null WriteType and a nullable Object payload, returning nothing.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WriteDataUseCase extends UseCase {
    void invoke(@NotNull WriteType type, @Nullable Object data);
}
