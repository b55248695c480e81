/*
 * Declares a call that sets an out-of-stock restock state and returns a JsonCartItemStatusDTO. It
 * also declares an accessor that returns a non-null URL string.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OosRestockRemoteDataSource extends DataSource {

  /**
   * Both the URL and the restock parameter may be null.
   */
  @NotNull
  Single<JsonCartItemStatusDTO> setOosRestock(@Nullable String url,
      @Nullable RequestPaginationParams.RestockStateParam restockParam);

  /**
   * Takes no arguments and must return a non-null string.
   */
  @NotNull
  String getUrl();
}
