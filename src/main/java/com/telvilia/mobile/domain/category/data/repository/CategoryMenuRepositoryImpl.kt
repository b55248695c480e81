/*
 * Forwards category menu loads to the remote data source and returns its Single as is. The retry
 * count passes through unchecked, and nothing is mapped, cached or retried here.
 */
package com.telvilia.mobile.domain.category.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.category.data.datasource.CategoryMenuRemoteDataSource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CategoryMenuRepositoryImpl @Inject constructor(
    private val dataSource: CategoryMenuRemoteDataSource
) : CategoryMenuRepository {
    override fun loadCategoryMenu(retryCount: Int): Single<DealListVO> {
        return dataSource.loadCategoryMenu(retryCount)
    }
}
