/*
 * Declares a use case that takes a nullable CartLoggingInteractor and a boolean flag and returns a
 * Completable that only signals completion or failure.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain;

import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LogClickCheckoutUseCase extends UseCase {
    @NotNull
    Completable invoke(
            @Nullable CartLoggingInteractor cartInterstitialViewItemVO,
            boolean cartInterstitialButtonVO
    );
}
