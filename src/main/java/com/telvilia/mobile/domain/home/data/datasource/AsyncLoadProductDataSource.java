/*
 * Source that loads a deal list from the given endpoint and emits exactly one DealListVO or an
 * error through a Single; the endpoint must be non-null.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface AsyncLoadProductDataSource extends DataSource {
    @NotNull
    Single<DealListVO> getAsyncLoadProduct(@NotNull String endpoint);
}
