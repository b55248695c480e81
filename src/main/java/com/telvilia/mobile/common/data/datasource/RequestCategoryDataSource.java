/*
 * Declares one asynchronous lookup: given a non-null category string, it returns a Single that
 * emits a DealListVO or fails with an error.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestCategoryDataSource extends DataSource {

    @NotNull
    Single<DealListVO> requestCategoryVO(@NotNull String category);
}
