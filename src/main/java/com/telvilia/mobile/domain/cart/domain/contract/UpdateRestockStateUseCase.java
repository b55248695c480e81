/*
 * Contract returning a Completable that sets the restock alarm flag for one vendorItemId.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface UpdateRestockStateUseCase extends UseCase {

    @NotNull
    Completable invoke(long vendorItemId, boolean restockAlarm);
}
