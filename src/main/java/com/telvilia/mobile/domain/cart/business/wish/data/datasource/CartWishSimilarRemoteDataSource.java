/*
 * Remote data source that sends a wish-similar payload and returns the matching recommendation
 * data as a single recommendation value through a Single.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarPayload;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartWishSimilarRemoteDataSource extends DataSource {
    @NotNull
    Single<CartFreshRecoVO> getWishSimilarItems(@NotNull WishSimilarPayload request);
}
