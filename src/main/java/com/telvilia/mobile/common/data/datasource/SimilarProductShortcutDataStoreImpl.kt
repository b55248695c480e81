/*
 * Keeps product IDs in an in-memory set so callers can record them, test membership and reset the
 * set.
 */
package com.telvilia.mobile.common.data.datasource

class SimilarProductShortcutDataStoreImpl: SimilarProductShortcutDataStore {

    /**
     * Adding an ID already present leaves one entry, and contents are lost when this instance is
     * dropped.
     */
    private val productIds: MutableSet<String> = HashSet()

    override fun clear() {
        productIds.clear()
    }

    override fun containsSimilarProductId(productId: String): Boolean = productIds.contains(productId)

    override fun putSimilarProductId(productId: String) {
        productIds.add(productId)
    }
}
