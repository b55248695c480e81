/*
 * Contract that loads similar-product content from a URL as one deal list through an Rx Single,
 * passing a reload flag through.
 */
package com.telvilia.mobile.common.data.legacy;

import com.telvilia.mobile.common.dto.product.DealListVO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface IFindSimilarProductsInteractor {
    @NotNull
    Single<DealListVO> loadSimilarProductsContent(@NotNull String url, boolean reload);
}
