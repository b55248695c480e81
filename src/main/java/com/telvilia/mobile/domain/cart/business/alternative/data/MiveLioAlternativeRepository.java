/*
 * Repository contract that adds items using the same payload and response types as the remote
 * source. It also exposes selected items keyed by Long and an optional CartFreshRecoVO.
 */
package com.telvilia.mobile.domain.cart.business.alternative.data;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.response.CartReminderAddCartResp;
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MiveLioAlternativeRepository extends Repository {
    @NotNull
    Single<CartReminderAddCartResp> addItemToCart(@NotNull final CartAddPayLoad cartAddPayLoad, @NotNull String requestId);

    @NotNull
    Map<Long, CartInterstitialItemVO> getSelectedItemMap();

    @Nullable
    CartFreshRecoVO getCartFreshRecoVO();

    /**
     * Accepts null, which matches the nullable getter above.
     */
    void setCartFreshRecoVO(@Nullable final CartFreshRecoVO cartFreshRecoVO);
}
