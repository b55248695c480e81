/*
 * Declares a repository that fetches a deal-list widget for a currency, with a nullable request
 * URL and a first-landing flag.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartIntendedToBuyAsyncRepository {

    @Nullable
    String getRequestUrl();

    /**
     * Setter and getter pair; no fetch method here takes the flag, so callers read it separately.
     */
    void setFirstLanding(boolean isFirstLanding);

    boolean isFirstLanding();

    @NotNull
    Single<DealListVO> getIntendedToBuyWidget(@NotNull String currency);
}
