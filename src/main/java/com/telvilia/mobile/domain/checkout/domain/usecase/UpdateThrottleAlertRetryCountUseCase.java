/*
 * Completable use case typed on VoidRequest, the same request type FindFixedBottomSectionUseCase
 * uses.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface UpdateThrottleAlertRetryCountUseCase extends CompletableUseCase<VoidRequest> {
}
