/*
 * Marks a CompletableUseCase whose input type is Kotlin's Unit, so callers pass no meaningful
 * argument.
 */
package com.telvilia.mobile.domain.search.domain.impl.preload;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

import kotlin.Unit;

public interface PreBuildGsonTypeAdapterUseCase extends CompletableUseCase<Unit> {
}
