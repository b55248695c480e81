/*
 * Remote source for the category tree with request parameters. It emits DealListVO values as a
 * Flow; all four string arguments may be null.
 */
package com.telvilia.mobile.domain.category.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RluxCategoryTreeNavigationRemoteDataSource extends DataSource {
    @NotNull Flow<DealListVO> loadCategoryTreeNavigation(@Nullable String requestCategoryId, @Nullable String selectedCategoryId, @Nullable String sourceTypeString, @Nullable String subSourceType);
}
