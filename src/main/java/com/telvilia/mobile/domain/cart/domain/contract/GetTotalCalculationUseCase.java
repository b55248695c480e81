/*
 * Contract that takes no arguments and emits the cart's SummarySection from a total calculation in
 * a Single.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetTotalCalculationUseCase extends UseCase {

    @NotNull
    Single<SummarySection> invoke();
}
