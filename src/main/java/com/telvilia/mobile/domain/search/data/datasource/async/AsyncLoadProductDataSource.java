/*
 * Data source contract that loads a deal list from a non-null URL and delivers one result, or an
 * error, through an RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.datasource.async;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface AsyncLoadProductDataSource extends DataSource {
    @NotNull
    Single<DealListVO> getAsyncLoadProduct(
            @NotNull final String URL
    );
}
