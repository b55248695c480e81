/*
 * Remote data source that loads wish list deals as a Single. The next URL, the timing logger and
 * the wish list parameters are all nullable, so implementations must handle each one missing.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.cart.business.wish.dto.WishListParamsDTO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartWishListLoadContentRemoteDataSource extends DataSource {
    @NotNull
    Single<DealListVO> loadData(
            @Nullable String nextUrl,
            @Nullable TtiLogger logger,
            @Nullable WishListParamsDTO wishListParamsDTO
    );
}
