/*
 * Data-source contract that fetches a deal list for a given URL as one RxJava Single, and keeps no
 * state.
 */
package com.telvilia.mobile.domain.fbi.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface LoadAsyncProductListDataSource extends DataSource {

    @NotNull
    Single<DealListVO> getAsyncLoadProduct(@NotNull String url);
}
