/*
 * Data source contract that fetches a deal list from a non-null URL and emits it once, or an
 * error, through an RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.datasource.commonbottomsheet;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface ProductListDataSource extends DataSource {

    @NotNull
    Single<DealListVO> fetchDealList(@NotNull final String URL);
}
