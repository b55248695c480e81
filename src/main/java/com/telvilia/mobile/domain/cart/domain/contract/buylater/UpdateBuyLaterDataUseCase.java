/*
 * Argument-free contract for updating buy-later data, emitting the UpdateBuyLaterPopupViewState
 * for the popup in a Single.
 */
package com.telvilia.mobile.domain.cart.domain.contract.buylater;

import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateBuyLaterPopupViewState;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface UpdateBuyLaterDataUseCase extends UseCase {
    @NotNull
    Single<UpdateBuyLaterPopupViewState> invoke();
}
