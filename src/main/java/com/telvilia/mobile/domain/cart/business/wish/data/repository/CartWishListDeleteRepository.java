/*
 * Declares two ways to delete a wish item, each returning a WishUnitVO through a Single. One takes
 * a nullable CommonListEntity; the other takes the item's identifiers as separate strings.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartWishListDeleteRepository extends Repository {
    @NotNull
    Single<WishUnitVO> removeWishItem(@Nullable CommonListEntity entity, @NotNull String screenId, @Nullable String rtCid);

    /**
     * Unlike the entity overload, every identifier here must be non-null; only rtCid may be null.
     */
    @NotNull
    Single<WishUnitVO> removeWishItem(@NotNull String productId, @NotNull String vendorItemId, @NotNull String linkContext, @NotNull String productOfferId, @NotNull String screenId, @Nullable String rtCid);
}
