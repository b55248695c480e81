/*
 * Declares a repository that fetches the cart count as a JsonCartItemVO, delivered once through a
 * Single.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartCountRepository extends Repository {
  @NotNull
  public abstract Single<JsonCartItemVO> getCartCount();
}
