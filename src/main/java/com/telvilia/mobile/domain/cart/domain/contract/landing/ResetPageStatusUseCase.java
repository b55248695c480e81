/*
 * Resets page status for a seller product id and a list of ids using the checked flag, and emits a
 * Boolean once through an Rx Single. The logging interactor may be null, but the id list must not
 * be.
 */
package com.telvilia.mobile.domain.cart.domain.contract.landing;

import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResetPageStatusUseCase extends UseCase {

    @NotNull
    Single<Boolean> invoke(@Nullable CartLoggingInteractor loggingInteractor, boolean isChecked, long sellerProductId, @NotNull List<Long> list);
}
