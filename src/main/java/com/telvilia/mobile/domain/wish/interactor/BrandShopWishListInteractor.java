/*
 * Declares the brand-shop wish list source, which emits JsonDealList pages as RxJava Observables.
 */
package com.telvilia.mobile.domain.wish.interactor;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BrandShopWishListInteractor {

    @NotNull
    Observable<JsonDealList> loadData(@Nullable String requestUrl, @Nullable TtiLogger ttiLogger);

    /**
     * Unlike loadData, this result is nullable, so callers check it before subscribing.
     */
    @Nullable
    Observable<JsonDealList> loadNextData(@Nullable String url, @Nullable TtiLogger ttiXRequestId);
}
