/*
 * Declares one call that fetches a RestockStateVO through a Single from an optional payload.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.dto.vo.RestockStateVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RestockRemoteDataSource extends DataSource {

  /**
   * Takes no path or interceptor, only a payload that may be null.
   */
  @NotNull
  Single<RestockStateVO> invoke(@Nullable RequestPaginationParams.RestockStatePayload payload);
}
