/*
 * Requests alternatives for a CartProductItem, which must be non-null, and emits a CartFreshRecoVO
 * once through an Rx Single. The needToShow flag is passed through to the implementation.
 */
package com.telvilia.mobile.domain.cart.domain.contract.oosalternative;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestOosAlternativeUseCase extends UseCase {

    @NotNull
    Single<CartFreshRecoVO> invoke(@NotNull CartProductItem cartProductItem, boolean needToShow);
}
