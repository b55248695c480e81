/*
 * Returns a cart URL string synchronously, or null when there is none to give.
 */
package com.telvilia.mobile.domain.cart.domain.contract.fbi;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface GetCartFBIEmptyUrlUseCase extends UseCase {

    @Nullable
    String invoke();
}
