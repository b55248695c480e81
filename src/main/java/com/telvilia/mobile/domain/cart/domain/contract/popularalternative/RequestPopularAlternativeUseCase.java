/*
 * Declares a use case that emits one CartFreshRecoVO for a given cart item, and takes the
 * isVisibleRocketWow flag as a second input.
 */
package com.telvilia.mobile.domain.cart.domain.contract.popularalternative;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestPopularAlternativeUseCase {

    @NotNull
    Single<CartFreshRecoVO> invoke(@NotNull CartProductItem cartItem, boolean isVisibleRocketWow);
}
