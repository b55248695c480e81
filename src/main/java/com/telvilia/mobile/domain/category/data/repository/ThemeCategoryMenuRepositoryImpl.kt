/*
 * Passes theme category menu loads straight through to its remote data source and returns that
 * Single unchanged. The request count is forwarded without validation or mapping.
 */
package com.telvilia.mobile.domain.category.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.category.data.datasource.ThemeCategoryMenuRemoteDataSource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ThemeCategoryMenuRepositoryImpl @Inject constructor(
    private val dataSource: ThemeCategoryMenuRemoteDataSource
) : ThemeCategoryMenuRepository {
    override fun loadThemeCategoryMenu(requestCount: Int): Single<DealListVO> {
        return dataSource.loadThemeCategoryMenu(requestCount)
    }
}
