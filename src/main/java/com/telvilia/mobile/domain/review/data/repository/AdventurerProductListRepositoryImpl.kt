/*
 * Forwards adventurer product list requests for a page and optional filters straight to the remote
 * data source, returning its result unchanged.
 */
package com.telvilia.mobile.domain.review.data.repository

import com.telvilia.mobile.domain.review.data.datasource.AdventurerProductListRemoteDataSource

class AdventurerProductListRepositoryImpl(
        private val dataSource: AdventurerProductListRemoteDataSource
) : AdventurerProductListRepository {

    override fun loadAdventurerProductList(
            page: Int,
            filters: List<*>?
    ) =
            dataSource.loadAdventurerProductList(page, filters)
}
