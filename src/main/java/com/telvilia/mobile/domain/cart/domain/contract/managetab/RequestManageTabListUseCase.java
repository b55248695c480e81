/*
 * Requests the manage-tab list and emits its ManageTabListViewState once through an Rx Single. The
 * event context string is optional and may be null.
 */
package com.telvilia.mobile.domain.cart.domain.contract.managetab;

import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestManageTabListUseCase extends UseCase {

    @NotNull
    Single<ManageTabListViewState> invoke(@Nullable String eventContext);
}
