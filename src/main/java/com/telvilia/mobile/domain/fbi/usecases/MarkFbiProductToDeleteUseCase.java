/*
 * Declares a use case that takes a product id and a Pair of a String and an extras map, and
 * returns nothing, so its whole effect is a side effect.
 */
package com.telvilia.mobile.domain.fbi.usecases;

import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface MarkFbiProductToDeleteUseCase extends UseCase {
    public abstract void invoke(@NotNull
    String productId, @NotNull
    Pair<String, ? extends Map<?, ?>> productInfo);
}
