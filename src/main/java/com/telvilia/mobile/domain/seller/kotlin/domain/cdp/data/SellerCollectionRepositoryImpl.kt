/*
 * Reads the seller collection entity from the first stored page. It takes the first emitted page
 * list, then that list's first page, then that page's last entity. It gives that entity if it is a
 * SellerCollectionEntity and an invalid marker otherwise.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity

import io.reactivex.rxjava3.core.Maybe

class SellerCollectionRepositoryImpl(
    private val dataSource: PagesLocalDataSource
) : SellerCollectionRepository {
    override fun getSellerCollection(): Maybe<SellerCollectionEntity> {
        // firstElement takes only one emission, so later page changes do not update the result.
        return dataSource.subscribe()
            .map { it.first() }
            .firstElement()
            .map { page ->
                val lastEntity = page.entityList!!.last()

                if (lastEntity is SellerCollectionEntity) {
                    return@map lastEntity
                } else {
                    // An invalid marker is returned instead of an empty Maybe, so callers can tell
                    // a missing collection from no data.
                    return@map SellerCollectionEntity(isInvalid = true)
                }
            }
    }
}
