/*
 * Serves the cart's popular-alternative feature from two sources. The first is the cart page
 * cached in the local pagination source, which is scanned for a preview item. The second is a
 * remote source that fetches alternatives for a chosen item. The isPopularAlternativeRequested
 * flag links them: once getPopularAlternative sets it, getFirstPopularAlternativePreviewProduct
 * returns null. attachImages separately copies product images out of a recommendation response.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.popularalternative.CartPopularAlternativeRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.foundation.dto.VO

import io.reactivex.rxjava3.core.Single

class CartPopularAlternativeRepositoryImpl(
    private val remoteDataSource: CartPopularAlternativeRemoteDataSource,
    private val localDataSource: CartPaginationLocalDataSource,
) : CartPopularAlternativeRepository {

    /**
     * Starts false and is only ever set to true in this class; nothing here resets it.
     */
    override var isPopularAlternativeRequested: Boolean = false

    override fun attachImages(
        freshRecoVO: CartFreshRecoVO?,
        imagesCount: Int,
        images: MutableList<Any>?
    ) {
        // On any missing input, the images list is left untouched. It is only cleared when the
        // first entity is a group holding at least imagesCount entries: with imagesCount 3 and 2
        // entries, the method returns early and the old images stay.
        if (freshRecoVO?.entityList == null || images == null) return

        val entityList = freshRecoVO.entityList
        if (entityList == null || entityList.isEmpty()) return

        val entity = entityList[0]
        if (entity !is CartInterstitialGroupEntity) return

        val groupEntityList = entity.entityList
        if (groupEntityList == null || groupEntityList.isEmpty() || groupEntityList.size < imagesCount) return

        images.clear()

        // Entries that are not product entities are skipped, so images can end up with fewer than
        // imagesCount items.
        for (i: Int in 0 until imagesCount) {
            when (val productEntity = groupEntityList[i]) {
                is CartInterstitialProductEntity -> {
                    images.add(
                        CartInterstitialDisplayItem.obtain(productEntity as VO).image
                    )
                }
            }
        }
    }

    override fun getFirstPopularAlternativePreviewProduct(): CartProductItem? {
        return if (!isPopularAlternativeRequested) {
            // Sets firstPopularAlternativePreview on the item that was found, as a side effect of
            // reading it.
            findPopularAlternativePreviewItem(localDataSource.cartPageVO)?.also { item ->
                item.firstPopularAlternativePreview = true
            }
        } else {
            null
        }
    }

    override fun getPopularAlternative(freshRecoItem: CartProductItem): Single<*> {
        // The flag is set before the remote call, so the preview stays suppressed even if the
        // request fails.
        isPopularAlternativeRequested = true

        val payload = RequestPaginationParams.AlternativePayload(
            freshRecoItem.cartItemId,
            freshRecoItem.productId,
            null,
            freshRecoItem.deliveryBadgeType,
            freshRecoItem.itemId,
            freshRecoItem.vendorItemId,
            freshRecoItem.cartItemGroupId,
        )

        return remoteDataSource.getPopularAlternative(payload)
    }

    /**
     * ProductSection 중 showPreview가 설정된 첫 번째 아이템을 반환
     *
     * CartPageVO가 null이면 null 반환
     */
    private fun findPopularAlternativePreviewItem(cartPageVO: CartPageVO?): CartProductItem? {
        if (cartPageVO == null) {
            return null
        }
        // Non-product sections are skipped. The search goes section by section, then item by item,
        // and stops at the first item whose popularAlternative has showPreview true.
        val sections = cartPageVO.sections ?: return null
        for (section in sections) {
            if (section is ProductSection) {
                for (item in section.cartItemList) {
                    val onPopularAlternative = item.popularAlternative
                    if (onPopularAlternative != null && onPopularAlternative.showPreview) return item
                }
            }
        }
        return null
    }
}
