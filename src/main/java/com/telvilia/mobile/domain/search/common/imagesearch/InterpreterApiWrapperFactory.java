/*
 * Creates an InterpreterApiWrapper from a model buffer and options; it may return null, so callers
 * must check.
 */
package com.telvilia.mobile.domain.search.common.imagesearch;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InterpreterApiWrapperFactory {

    @Nullable
    InterpreterApiWrapper create(@NotNull ByteBuffer tfLiteBuffer, @NotNull InterpreterOptions options);
}
