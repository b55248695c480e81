/*
 * Contract for any component that can supply a non-null RequestLimitUseCase.
 */
package com.telvilia.mobile.domain.cart.business.limit.di.provider;

import com.telvilia.mobile.domain.cart.business.limit.domain.RequestLimitUseCase;

import org.jetbrains.annotations.NotNull;

public interface CartLimitUseCaseProvider {
    @NotNull
    RequestLimitUseCase getRequestLimitUseCase();
}
