/*
 * Declares the contract that supplies the nine use cases of the interstitial flow, each through a
 * no-argument getter marked @NotNull, so implementations must never return null.
 */
package com.telvilia.mobile.domain.cart.di.provider;

import com.telvilia.mobile.domain.cart.business.interstitial.domain.CloseQuickViewUseCase;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.HandleTotalSummaryUseCase;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InitFromIntentUseCase;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialAutoCheckoutUseCase;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialCheckoutUseCase;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.InterstitialLandingUseCase;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.LoadTotalSummaryUseCase;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.LogClickCheckoutUseCase;
import com.telvilia.mobile.domain.cart.business.interstitial.domain.OpenQuickViewUseCase;

import org.jetbrains.annotations.NotNull;

public interface InterstitialUseCaseProvider {

    @NotNull
    LogClickCheckoutUseCase getLogClickCheckoutUseCase();

    @NotNull
    LoadTotalSummaryUseCase getLoadTotalSummaryUseCase();

    @NotNull
    HandleTotalSummaryUseCase getHandleTotalSummaryUseCase();

    @NotNull
    CloseQuickViewUseCase getCloseQuickViewUseCase();

    /**
     * A class that implements both this interface and CartPaginationUseCaseProvider must return
     * one type from getLandingUseCase that is both an InterstitialLandingUseCase and a
     * LandingUseCase, or the class will not compile.
     */
    @NotNull
    InterstitialLandingUseCase getLandingUseCase();

    @NotNull
    InterstitialCheckoutUseCase getCheckoutUseCase();

    @NotNull
    InitFromIntentUseCase getInitFromIntentUseCase();

    @NotNull
    OpenQuickViewUseCase getOpenQuickViewUseCase();

    @NotNull
    InterstitialAutoCheckoutUseCase getAutoCheckoutUseCase();
}
