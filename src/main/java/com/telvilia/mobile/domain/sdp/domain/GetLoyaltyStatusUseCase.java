/*
 * Use case contract that takes a non-null product id and returns an Observable stream of
 * LoyaltyStatus values.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.dto.LoyaltyStatus;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface GetLoyaltyStatusUseCase extends UseCase {
  @NotNull
  Observable<LoyaltyStatus> invoke(@NotNull String productId);
}
