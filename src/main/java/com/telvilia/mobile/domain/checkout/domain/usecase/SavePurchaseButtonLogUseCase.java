/*
 * Completable use case whose request is a PurchaseButtonLog value, with no extra members.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.PurchaseButtonLog;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface SavePurchaseButtonLogUseCase extends CompletableUseCase<PurchaseButtonLog> {
}
