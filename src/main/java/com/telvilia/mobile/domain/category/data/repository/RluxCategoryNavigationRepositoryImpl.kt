/*
 * Forwards category tree navigation loads to its own remote data source, passing all four optional
 * request values through in the same order.
 */
package com.telvilia.mobile.domain.category.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.category.data.datasource.RluxCategoryTreeNavigationRemoteDataSource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RluxCategoryNavigationRepositoryImpl @Inject constructor(
    private val dataSource: RluxCategoryTreeNavigationRemoteDataSource
) : RluxCategoryNavigationRepository {
    /**
     * Null arguments are not replaced or defaulted here; each one reaches the data source exactly
     * as the caller supplied it.
     */
    override fun loadCategoryTreeNavigation(
        countryOrLocaleCheckSum: String?,
        countryOrLocaleFingering: String?,
        devicePlatform: String?,
        contentfulKey: String?
    ): Flow<DealListVO> = dataSource.loadCategoryTreeNavigation(
        countryOrLocaleCheckSum,
        countryOrLocaleFingering,
        devicePlatform,
        contentfulKey
    )
}
