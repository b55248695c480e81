/*
 * Remote source for the category tree. It reports each load as a Kotlin Result inside a Flow, so a
 * failure arrives as a value rather than terminating the flow.
 */
package com.telvilia.mobile.domain.category.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import kotlin.Result;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface CategoryTreeNavigationRemoteDataSource extends DataSource {
    @NotNull Flow<Result<DealListVO>> loadCategoryTreeNavigation();
}
