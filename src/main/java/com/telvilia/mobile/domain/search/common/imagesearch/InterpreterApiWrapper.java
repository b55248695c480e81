/*
 * Runs inference from input buffers, writing results into a caller-supplied map keyed by Integer.
 */
package com.telvilia.mobile.domain.search.common.imagesearch;

import java.nio.ByteBuffer;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface InterpreterApiWrapper {

    void close();

    void runInference(@NotNull ByteBuffer[] input, @NotNull Map<Integer, Object> recognitions);
}
