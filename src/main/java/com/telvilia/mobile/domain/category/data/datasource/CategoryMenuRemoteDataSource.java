/*
 * Remote source for the category menu. It returns a single DealListVO asynchronously for the
 * requested page index.
 */
package com.telvilia.mobile.domain.category.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CategoryMenuRemoteDataSource extends DataSource {
    /**
     * One emission per call, either the result or an error.
     */
    @NotNull Single<DealListVO> loadCategoryMenu(final int pageIndex);
}
