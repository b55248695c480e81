/*
 * Declares a use case whose invoke takes no arguments and returns a non-null String.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface ProcessOptionStatusUseCase extends UseCase {
    @NotNull String invoke();
}
