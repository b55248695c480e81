/*
 * Contract returning a Completable for a coupon-expiry action scoped to the given non-null section
 * id.
 */
package com.telvilia.mobile.domain.cart.domain.contract;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface ExpiredCouponWithSectionUseCase extends UseCase {

    @NotNull
    Completable invoke(@NotNull String sectionId);
}
