/*
 * Suspend-style contract for reading and updating the cached model file name and for looking up
 * the latest available one.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ModelFileNameProvider {
    @Nullable
    Object getNameOfCachedModel(@NotNull Continuation<? super String> continuation);

    /**
     * The latest name comes wrapped in a Kotlin Result, so a failed lookup is returned as a value
     * rather than thrown.
     */
    @Nullable
    Object getNameOfLatestAvailableModel_IoAF18A(@NotNull Continuation<? super Result<String>> continuation);

    @Nullable
    Object updateNameOfCachedModel(@NotNull String modelName, @NotNull Continuation<? super Unit> continuation);
}
