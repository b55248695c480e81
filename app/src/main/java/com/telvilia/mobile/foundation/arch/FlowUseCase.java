/*
 * Use case that maps one input to a non-null Kotlin coroutines Flow of outputs.
 */
package com.telvilia.mobile.foundation.arch;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface FlowUseCase<INPUT, OUTPUT> extends UseCase {
    @NotNull
    Flow<OUTPUT> invoke(INPUT input);
}
