/*
 * CompletableUseCase whose type argument is ShowBuyLaterPopupViewState; it declares no further
 * members.
 */
package com.telvilia.mobile.domain.cart.domain.contract.buylater;

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface InitBuyLaterDataUseCase extends CompletableUseCase<ShowBuyLaterPopupViewState> {

}
