/*
 * Contract that emits a ShowBuyLaterPopupViewState in a Single from a nullable URL parameter and a
 * nullable marketing popup value. It also exposes the "url is empty" error text as
 * ERROR_EMPTY_URL.
 */
package com.telvilia.mobile.domain.cart.domain.contract.buylater;

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestShowBuyLaterUseCase extends UseCase {

    @NotNull Companion COMPANION = Companion.INSTANCE;

    @NotNull
    String ERROR_EMPTY_URL = "url is empty";

    @NotNull
    Single<ShowBuyLaterPopupViewState> invoke(@Nullable String urlParam,
                                              @Nullable String marketingPopup);

    /**
     * Companion mirrors ERROR_EMPTY_URL on a single private-constructor instance, so the text is
     * reachable as RequestShowBuyLaterUseCase.ERROR_EMPTY_URL or Companion.ERROR_EMPTY_URL.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();
        @NotNull
        public static final String ERROR_EMPTY_URL = RequestShowBuyLaterUseCase.ERROR_EMPTY_URL;

        private Companion() {
        }
    }
}
