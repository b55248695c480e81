/*
 * Fetches categories for a URL by returning the data source's Single unchanged, so callers must
 * cast what it emits.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.CategoriesDataSource
import io.reactivex.rxjava3.core.Single

class CategoriesRepositoryImpl(
    private val dataSource: CategoriesDataSource
) : CategoriesRepository {
    override fun getCategories(url: String): Single<*> {
        return dataSource.getCategories(url)
    }
}
