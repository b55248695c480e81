/*
 * Hands category tree navigation loads straight to the remote data source and returns its Flow
 * untouched. Collection, errors and threading are therefore whatever that data source provides.
 */
package com.telvilia.mobile.domain.category.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.category.data.datasource.CategoryTreeNavigationRemoteDataSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CategoryTreeNavigationRepositoryImpl @Inject constructor(
    private val dataSource: CategoryTreeNavigationRemoteDataSource
) : CategoryTreeNavigationRepository {
    override fun loadCategoryTreeNavigation(): Flow<DealListVO> {
        return dataSource.loadCategoryTreeNavigation()
    }
}
