/*
 * SingleUseCase from CartBuyLaterPopupItem to Boolean; invoke checks one non-null buy-later popup
 * item and emits the Boolean answer in a Single.
 */
package com.telvilia.mobile.domain.cart.domain.contract.buylater;

import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CheckSingleBuyLaterItemUseCase extends SingleUseCase<CartBuyLaterPopupItem, Boolean> {

    @NotNull
    Single<Boolean> invoke(@NotNull CartBuyLaterPopupItem cartBuyLaterItem);
}
