/*
 * Binds CompletableUseCase to Unit and adds no members of its own.
 */
package com.telvilia.mobile.domain.home.common.domain.usecase;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

import kotlin.Unit;

public interface LoadSplashScreenUseCase extends CompletableUseCase<Unit> {
}
