/*
 * Requests deletion from the manage tab and emits the resulting ManageTabListViewState once
 * through an Rx Single. The same error-message text is reachable both as an interface constant and
 * through a companion holder.
 */
package com.telvilia.mobile.domain.cart.domain.contract.managetab;

import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestManageTabDeleteUseCase extends UseCase {

    /**
     * Holds the same text as Companion.DELETE_ERROR_MSG, so comparing a message against either
     * gives the same answer.
     */
    @NotNull
    String DELETE_ERROR_MSG = "request delete error";
    @NotNull
    Companion COMPANION = Companion.$$INSTANCE;

    @NotNull
    Single<ManageTabListViewState> invoke();

    /**
     * The private constructor and the eagerly created $$INSTANCE allow only one Companion, and
     * COMPANION exposes that instance.
     */
    public static final class Companion {
        @NotNull
        public static final String DELETE_ERROR_MSG = "request delete error";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
