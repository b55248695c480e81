/*
 * Declares two operations for similar wish items. One asynchronously turns a ProductVitaminEntity
 * into a CartFreshRecoVO. The other takes an entity, a group entity and item and group indexes,
 * and returns a boolean.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartWishSimilarRepository extends Repository {
    @NotNull
    Single<CartFreshRecoVO> requestWishSimilarItems(@NotNull ProductVitaminEntity productVitaminEntity);

    /**
     * Returns a plain boolean rather than a Single, so the call completes on the caller's thread.
     */
    boolean setImageListToEntity(@NotNull ProductVitaminEntity entity, @NotNull CartInterstitialGroupEntity groupEntity, int itemIndex, int groupIndex);
}
