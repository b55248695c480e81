/*
 * Completable use case whose request is a Long value.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface DelayTimeUseCase extends CompletableUseCase<Long> {
}
