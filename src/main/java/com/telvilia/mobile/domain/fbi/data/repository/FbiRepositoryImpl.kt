/*
 * Keeps an in-memory map of products marked for deletion, keyed by product unique id, and forwards
 * delete calls to the product data source. Marking an id again replaces its earlier entry, and
 * deleteMarkedFbiProducts sends every marked entry in one batch call.
 */
package com.telvilia.mobile.domain.fbi.data.repository

import com.telvilia.mobile.domain.fbi.data.datasource.FbiProductDataSource
import io.reactivex.rxjava3.core.Completable

class FbiRepositoryImpl(
    private val fbiItemDataSource: FbiProductDataSource
) : FbiRepository {

    private val markedProducts: MutableMap<String, Pair<String, Map<String, Any?>>> = mutableMapOf()

    override fun markFbiProductToDelete(productUniqueId: String, productDeleteInfo: Pair<String, Map<String, Any?>>) {
        markedProducts[productUniqueId] = productDeleteInfo
    }

    override fun unmarkFbiProductToDelete(productUniqueId: String) {
        markedProducts.remove(productUniqueId)
    }

    override fun getMarkedFbiProductList(): Map<String, Pair<String, Map<String, Any?>>> {
        // Hands out the backing map itself, so later mark, unmark or clear calls show through to
        // the caller.
        return markedProducts
    }

    override fun deleteFbiProduct(productDeleteUrl: String, productDeleteData: Map<String, Any?>): Completable {
        return fbiItemDataSource.deleteFbiProduct(productDeleteUrl, productDeleteData)
    }

    override fun deleteMarkedFbiProducts(): Completable {
        // With nothing marked, completes at once without calling the data source.
        return if (markedProducts.isNotEmpty()) {
            val markedProductsToList = markedProducts.map { it.value }
            val completable = fbiItemDataSource.deleteFbiProducts(markedProductsToList)
            // Marks are cleared as soon as the delete request is built
            markedProducts.clear()
            completable
        } else Completable.complete()
    }
}
