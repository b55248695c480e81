/*
 * Completable use case typed on an EgiftModel request; it adds nothing beyond the
 * CompletableUseCase contract.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface EgiftUpdateUseCase extends CompletableUseCase<EgiftModel> {
}
