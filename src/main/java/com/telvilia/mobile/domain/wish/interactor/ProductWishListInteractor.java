/*
 * Declares the product wish list source. It loads first and next JsonDealList pages as Observables
 * shaped by WishListParamsDTO, looks up similar items, and cancels loads in progress.
 */
package com.telvilia.mobile.domain.wish.interactor;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarPayload;
import com.telvilia.mobile.domain.wish.vo.JsonWishSimilarDTO;
import com.telvilia.mobile.domain.wish.vo.WishListParamsDTO;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductWishListInteractor {

    @NotNull
    Observable<JsonDealList> loadData(@Nullable String requestUrl, @Nullable TtiLogger ttiXRequestId, @Nullable WishListParamsDTO wishListParams);

    /**
     * Takes no URL, unlike loadData. The returned Observable may be null, so check it before
     * subscribing.
     */
    @Nullable
    Observable<JsonDealList> loadNextData(@Nullable TtiLogger ttiXRequestId, @Nullable WishListParamsDTO wishListParams);

    @Nullable
    Observable<JsonWishSimilarDTO> loadWishSimilarData(@Nullable WishSimilarPayload wishSimilarPayload);

    void cancelLoadData();

}
