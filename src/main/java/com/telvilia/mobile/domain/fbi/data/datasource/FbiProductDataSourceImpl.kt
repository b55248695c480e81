/*
 * Sends product deletion requests through the network client as Completables, dropping the parsed
 * JSON response. The batch method merges all entries into one request to the first entry's URL,
 * and a missing URL is sent to the crash logger before an error Completable is returned.
 */
package com.telvilia.mobile.domain.fbi.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import io.reactivex.rxjava3.core.Completable

class FbiProductDataSourceImpl(
    private val network: CoupangNetwork,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : FbiProductDataSource {

    override fun deleteFbiProduct(productDeleteUrl: String, productDeleteData: Map<*, *>): Completable {
        return network.post(productDeleteUrl, JsonBase::class.java)
            .setBody(productDeleteData)
            .toObservable()
            .ignoreElements()
    }

    override fun deleteFbiProducts(productsDeleteData: List<*>): Completable {
        // Each entry must be a Pair of URL and body map; an entry that is not one throws a
        // ClassCastException when this method is called, instead of yielding an error Completable.
        return ((productsDeleteData.firstOrNull() as Pair<*, *>?)?.first as String?)?.let { deleteProductUrl ->
            // Collects the first product id of every entry into the data of the first entry
            val productIds = productsDeleteData.mapNotNull {
                ((it as Pair<*, *>).second as Map<*, *>).get("productIds")?.let { productIds ->
                    (productIds as? List<*>)?.firstOrNull()
                }
            }
            // Example: [("u", {productIds:[1,2], type:A}), ("v", {productIds:[3]})] posts to u
            // with {productIds:[1,3], type:A}; entries without a list under productIds add
            // nothing.
            val destroyProductsDeleteData = (productsDeleteData.firstOrNull() as Pair<*, *>?)?.second?.let { beforeData ->
                (beforeData as Map<*, *>).toMutableMap().apply {
                    put("productIds", productIds)
                }
            }
            network.post(deleteProductUrl, JsonBase::class.java)
                .setBody(destroyProductsDeleteData)
                .toObservable()
                .ignoreElements()
        } ?: run {
            // Reached on an empty list or when the first URL is null.
            RuntimeException("FbiProductDataSource deleteFbiProducts deleteProductUrl is null").also {
                crashlyticsWrapper.logException(it)
            }.run {
                Completable.error(this)
            }
        }
    }
}
