/*
 * Declares the use case that takes product-list URL parameters plus optional dtv and cart session
 * id values and emits one HybridLandingResponse through an RxJava Single.
 */
package com.telvilia.mobile.domain.plp.hybrid.usecase;

import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HybridLandingUseCase extends UseCase {

  @NotNull
  Single<HybridLandingResponse> invoke(@NotNull ProductListUrlProvider.Param param, @Nullable String dtv,
      @Nullable String cartSessionId);
}
