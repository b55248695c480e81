/*
 * Declares a use case that takes only a product id and returns nothing.
 */
package com.telvilia.mobile.domain.fbi.usecases;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface UnmarkFbiProductToDeleteUseCase extends UseCase {
    public abstract void invoke(@NotNull
    String productId);
}
