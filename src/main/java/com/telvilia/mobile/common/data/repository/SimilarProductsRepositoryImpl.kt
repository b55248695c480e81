package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.SimilarProductsDataSource

/**
 * Tracks how often the similar-products button has been expanded against a maximum, and stores
 * similar product info. All values are kept as properties of the data source.
 */
class SimilarProductsRepositoryImpl(
    private val dataSource: SimilarProductsDataSource
) : SimilarProductsRepository {
    override fun isExpandableSimilarButton(): Boolean {
        // A negative maximum disables expansion. Otherwise the button stays expandable while
        // expandedCount does not exceed maxCount, so a maximum of 2 allows counts 0, 1 and 2.
        return dataSource.maxCount >= 0 && dataSource.maxCount >= dataSource.expandedCount
    }

    override fun increaseSimilarButtonExpandCount() {
        dataSource.expandedCount = dataSource.expandedCount + 1
    }

    override fun updateSimilarButtonMaxCount(maxCount: Int) {
        dataSource.maxCount = maxCount
    }

    override fun updateSimilarProductInfo(update: (List<SimilarProductInfoEntity>?) -> List<SimilarProductInfoEntity>) {
        // The lambda receives the stored list, which may be null, and its result replaces that
        // list.
        dataSource.storedSimilarProductInfo = update(dataSource.storedSimilarProductInfo)
    }
}
