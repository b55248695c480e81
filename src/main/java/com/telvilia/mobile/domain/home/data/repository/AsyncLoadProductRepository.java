/*
 * Declares a repository that fetches a deal list for a non-null JSON string and delivers it
 * asynchronously as a Single.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface AsyncLoadProductRepository extends Repository {
  @NotNull
  public abstract Single<DealListVO> getAsyncLoadProduct(@NotNull String jsonString);
}
