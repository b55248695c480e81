/*
 * Argument-free contract for sending the buy-later result, whose outcome arrives as a
 * SendBuyLaterResultViewState in a Single.
 */
package com.telvilia.mobile.domain.cart.domain.contract.buylater;

import com.telvilia.mobile.domain.cart.presentation.viewstate.SendBuyLaterResultViewState;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SendBuyLaterResultUseCase extends UseCase {
    @NotNull
    Single<SendBuyLaterResultViewState> invoke();
}
