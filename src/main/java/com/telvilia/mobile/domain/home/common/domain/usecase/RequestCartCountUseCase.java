/*
 * Declares a use case whose invoke returns an Rx Single, so each subscriber gets one
 * JsonCartItemVO or an error.
 */
package com.telvilia.mobile.domain.home.common.domain.usecase;

import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestCartCountUseCase extends UseCase {
    @NotNull
    Single<JsonCartItemVO> invoke();
}
