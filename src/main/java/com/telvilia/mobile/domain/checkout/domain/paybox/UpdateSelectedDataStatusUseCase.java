/*
 * Completable use case whose only request value is Kotlin's Unit.
 */
package com.telvilia.mobile.domain.checkout.domain.paybox;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

import kotlin.Unit;

public interface UpdateSelectedDataStatusUseCase extends CompletableUseCase<Unit> {
}
