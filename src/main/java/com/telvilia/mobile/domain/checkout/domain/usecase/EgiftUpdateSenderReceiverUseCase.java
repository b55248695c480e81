/*
 * Completable use case whose request is an EgiftModel; it declares no members of its own.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface EgiftUpdateSenderReceiverUseCase extends CompletableUseCase<EgiftModel> {
}
