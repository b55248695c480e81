/*
 * Remote data source that removes an item from the wish list and returns the resulting wish unit
 * as a Single. One overload takes a list entity and an event label, both nullable. The other takes
 * the link URI and the product, item and vendor item ids, with only the selection method optional.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartWishListDeleteRemoteDataSource extends DataSource {

    @NotNull
    Single<WishUnitVO> removeWishItem(@Nullable CommonListEntity wishItem, @Nullable String eventLabel);

    @NotNull
    Single<WishUnitVO> removeWishItem(
            @NotNull String linkUri,
            @NotNull String productId,
            @NotNull String itemId,
            @NotNull String vendorItemId,
            @Nullable String productSelectionMethod
    );
}
