/*
 * Declares a use case that returns a String-keyed map whose values each pair a String with a map
 * of extras.
 */
package com.telvilia.mobile.domain.fbi.usecases;

import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface GetMarkedFbiProductToDeleteUseCase extends UseCase {
    @NotNull
    public abstract Map<String, Pair<String, Map<?, ?>>> invoke();
}
