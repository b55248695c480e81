/*
 * Completable use case that takes a VoidRequest, so callers pass no data and receive only
 * completion or an error.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface CloseMessageBoxNudgingUseCase extends CompletableUseCase<VoidRequest> {
}
