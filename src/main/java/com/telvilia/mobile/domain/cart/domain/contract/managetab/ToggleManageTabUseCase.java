/*
 * Applies select-all or deselect-all to the manage tab and emits the updated
 * ManageTabListViewState once. The logging interactor may be null.
 */
package com.telvilia.mobile.domain.cart.domain.contract.managetab;

import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ToggleManageTabUseCase extends UseCase {

    @NotNull
    Single<ManageTabListViewState> invoke(boolean isSelectAll, @Nullable CartLoggingInteractor cartLoggingInteractor);
}
