/*
 * Use case contract that takes a non-null item id and an HttpMethod and returns an Observable
 * stream of WishChangeDTO values.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.dto.WishChangeDTO;
import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.network.HttpMethod;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface CheckWishUseCase extends UseCase {
  @NotNull
  Observable<WishChangeDTO> invoke(@NotNull String itemId, @NotNull HttpMethod method);
}
