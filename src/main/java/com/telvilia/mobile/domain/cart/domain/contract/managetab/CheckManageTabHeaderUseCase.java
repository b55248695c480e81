/*
 * Builds a ManageTabListViewState for a whole ProductSection and emits it once through an Rx
 * Single. The section must be non-null, while the logging interactor may be null.
 */
package com.telvilia.mobile.domain.cart.domain.contract.managetab;

import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckManageTabHeaderUseCase extends UseCase {

    /**
     * Works on a full section rather than a single product; the item-level counterpart takes a
     * CartProductItem instead.
     */
    @NotNull
    Single<ManageTabListViewState> invoke(@NotNull ProductSection productSection, @Nullable CartLoggingInteractor loggingInteractor);
}
