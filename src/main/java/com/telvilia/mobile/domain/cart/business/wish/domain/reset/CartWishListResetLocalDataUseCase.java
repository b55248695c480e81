/*
 * Declares a reset use case keyed on VoidRequest, so it takes no input and only completes or
 * fails.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.reset;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface CartWishListResetLocalDataUseCase extends CompletableUseCase<VoidRequest> {
}
