/*
 * Declares a use case that takes seven nullable values and returns a Completable, so callers get
 * no result value, only completion or an error signal.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain;

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitFromIntentUseCase extends UseCase {
    /**
     * The returned Completable is marked never null, even when every argument is null.
     */
    @NotNull
    Completable invoke(
            @Nullable String viewContainerTypes,
            @Nullable String bundleMetaRequestDTO,
            @Nullable Boolean checkoutLandingDTO,
            @Nullable CheckoutLandingDTO selectedProductUniqueId,
            @Nullable String selectedSellerId,
            @Nullable Boolean selectedProductPrice,
            @Nullable Boolean selected
    );
}
