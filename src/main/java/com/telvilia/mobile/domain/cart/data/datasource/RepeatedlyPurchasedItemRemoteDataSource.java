/*
 * Declares two calls, delete and undoDelete. Each takes the same string item and returns a
 * DealListVO through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RepeatedlyPurchasedItemRemoteDataSource extends DataSource {

  @NotNull
  Single<DealListVO> delete(@NotNull String item);

  @NotNull
  Single<DealListVO> undoDelete(@NotNull String item);
}
