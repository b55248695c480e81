/*
 * SingleUseCase from VoidRequest to Boolean that redeclares invoke with a non-null request and a
 * Single<Boolean> result, making that signature explicit.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface UpdateWowBenefitDialogOnLoyaltyCloseUseCase extends SingleUseCase<VoidRequest, Boolean> {

    @NotNull
    Single<Boolean> invoke(@NotNull VoidRequest request);

}
