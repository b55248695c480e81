/*
 * CompletableUseCase typed with VoidRequest, adding no members of its own.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface UpdateRepeatedlyPurchaseSectionUseCase extends CompletableUseCase<VoidRequest> {

}
