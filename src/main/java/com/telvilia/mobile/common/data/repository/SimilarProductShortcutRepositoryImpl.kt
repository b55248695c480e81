/*
 * Records which similar-product ids have been seen for the shortcut; clearing, the membership
 * check and insertion are all delegated to the data store.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.SimilarProductShortcutDataStore

class SimilarProductShortcutRepositoryImpl(
    private val dataStore: SimilarProductShortcutDataStore
) : SimilarProductShortcutRepository {
    override fun clear() {
        dataStore.clear()
    }

    override fun containsSimilarProductId(productId: String): Boolean {
        return dataStore.containsSimilarProductId(productId)
    }

    override fun putSimilarProductId(productId: String) {
        dataStore.putSimilarProductId(productId)
    }
}
