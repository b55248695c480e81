/*
 * Removes a wish item, either from a list entity or from raw id strings. Both paths first mark the
 * item as not wished in the shared WishDataStore right away, before the remote call, then remove
 * the returned wish unit from the local repository once the remote call succeeds. A failed remote
 * call leaves the store change in place.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishListDeleteRemoteDataSource
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository

import io.reactivex.rxjava3.core.Single

class CartWishListDeleteRepositoryImpl(
    private val remoteDataSource: CartWishListDeleteRemoteDataSource,
    private val localDataSource: CartWishListLocalRepository,
    private val wishDataStore: WishDataStore
) :
    CartWishListDeleteRepository {

    override fun removeWishItem(entity: CommonListEntity?, tabId: String, sourceType: String?): Single<*> {
        // Null and non-ProductVitaminEntity entities skip the store update but still go to the
        // remote source.
        if (entity is ProductVitaminEntity) {
            // Only product entities update the shared wish status.
            val displayData = DisplayItemData(entity)
            wishDataStore.setWishStatusChange(
                displayData.id, displayData.itemId,
                displayData.vendorItemId, false
            )
        }

        // Local removal uses the wish unit the server returns, not the entity that was passed in.
        return remoteDataSource.removeWishItem(entity, sourceType).doOnSuccess { wishUnitVO ->
            localDataSource.removeItem(wishUnitVO)
        }
    }

    override fun removeWishItem(
        productId: String,
        itemId: String,
        vendorItemId: String,
        packageId: String,
        tabId: String,
        sourceType: String?
    ): Single<*> {
        var productIdVal = productId
        // A productId of "0" falls back to the packageId.
        if (productIdVal == "0") {
            // For example, productId "0" with packageId "77" marks "77" as unwished in the store.
            productIdVal = packageId
        }

        wishDataStore.setWishStatusChange(productIdVal, itemId, vendorItemId, false)
        // The remote call still gets the original productId, so it receives "0" and the packageId
        // separately.
        return remoteDataSource
            .removeWishItem(productId, itemId, vendorItemId, packageId, sourceType)
            .doOnSuccess { wishUnitVO -> localDataSource.removeItem(wishUnitVO) }
    }

}
