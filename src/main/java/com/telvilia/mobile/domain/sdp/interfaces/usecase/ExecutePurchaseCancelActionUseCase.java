/*
 * Declares a use case that runs the purchase cancel action described by a CancelActionVO and
 * reports completion or an error through an RxJava Completable.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase;

import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface ExecutePurchaseCancelActionUseCase {
  @NotNull
  Completable invoke(@NotNull CancelActionVO actionVO);
}
