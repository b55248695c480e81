/*
 * A CompletableUseCase over String that declares nothing further.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface DeleteFbiItemIdUseCase extends CompletableUseCase<String> {

}
