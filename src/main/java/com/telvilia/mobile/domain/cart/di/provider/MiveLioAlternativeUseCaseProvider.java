/*
 * Declares six getters, one for each use case of the alternative flow: initialisation, adding to
 * cart, going to SDP, impression logging, and opening and closing the quick view.
 */
package com.telvilia.mobile.domain.cart.di.provider;

import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeAddItemToCartUseCase;
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeGoToSdpUseCase;
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeImpressionLoggingUseCase;
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeInitUseCase;
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeOpenQuickViewUseCase;
import com.telvilia.mobile.domain.cart.business.alternative.domain.MiveLioAlternativeQuickViewClosedUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * Collects the MiveLioAlternative use cases behind one accessor, so callers need only a single
 * dependency.
 */
public interface MiveLioAlternativeUseCaseProvider {

    /**
     * Each getter here is marked NotNull, so an implementation must always return an instance and
     * never null.
     */
    @NotNull
    MiveLioAlternativeInitUseCase getInitUseCase();

    @NotNull
    MiveLioAlternativeAddItemToCartUseCase getAddItemToCartUseCase();

    @NotNull
    MiveLioAlternativeGoToSdpUseCase getGoToSdpUseCase();

    @NotNull
    MiveLioAlternativeImpressionLoggingUseCase getImpressionLoggingUseCase();

    /**
     * Opening and closing the quick view have separate getters, so a caller reaches each of the
     * two events through its own object.
     */
    @NotNull
    MiveLioAlternativeOpenQuickViewUseCase getOpenQuickViewUseCase();

    @NotNull
    MiveLioAlternativeQuickViewClosedUseCase getQuickViewClosedUseCase();
}
