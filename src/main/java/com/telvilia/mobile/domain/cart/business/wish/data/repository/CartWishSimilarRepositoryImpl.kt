/*
 * Requests items similar to a wished product and stores preview images from the returned group on
 * the product. requestWishSimilarItems turns the entity into DisplayItemData and sends its
 * product, vendor item and item ids as Longs. setImageListToEntity collects images from the
 * group's product entries and writes them into the entity's display item.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.wish.data.datasource.CartWishSimilarRemoteDataSource
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarPayload

class CartWishSimilarRepositoryImpl(
    private val remoteDataSource: CartWishSimilarRemoteDataSource
) : CartWishSimilarRepository {
    override fun requestWishSimilarItems(entity: ProductVitaminEntity) = run {
        val displayItem = DisplayItemData(entity)
        val wishSimilarPayload = WishSimilarPayload(
            displayItem.itemProductId.toLong(),
            displayItem.vendorItemId.toLong(),
            displayItem.itemId.toLong()
        )
        remoteDataSource.getWishSimilarItems(wishSimilarPayload)
    }

    override fun setImageListToEntity(
        entity: ProductVitaminEntity,
        cartInterstitialGroupEntity: CartInterstitialGroupEntity,
        maxCount: Int,
        minCount: Int
    ): Boolean {
        val itemList = cartInterstitialGroupEntity.entityList
        if (itemList.isNullOrEmpty()) return false
        val imageList = mutableListOf<ImageVO>()
        // Only CartInterstitialProductEntity entries with an image count; for example, with
        // maxCount 3 and five products where the second has no image, products 1, 3 and 4 supply
        // the images.
        for (i in 0..itemList.lastIndex) {
            val item = itemList[i]
            if (item is CartInterstitialProductEntity) {
                CartInterstitialDisplayItem.obtain(item).image?.let { imageList.add(it) }
            }
            if (imageList.size == maxCount) break
        }
        // The list is stored even when it falls short of minCount; with no display item nothing is
        // stored.
        entity.getDisplayItem()?.put("wishSimilarImages", imageList)
        // With minCount 2 and one image collected, this returns false although that image was
        // saved.
        return imageList.size >= minCount
    }
}
