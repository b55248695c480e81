/*
 * Holds one page of products with a total, tip texts, extra values and a key for the next page.
 * Its lookups search entityList, and each returns null when that list is null or empty.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ProductPage(
    val total: Int = 0,
    val has1PTag: Boolean = false,
    val has1PTipText: String?,
    val extra: Map<String, String>?,
    val tipsTextList: MutableList<TipText>?,
    val entityList: MutableList<Product>?,
    val nextPageKey: String?
) : DTO {
    companion object {
        const val EXTRA_HIDE_CLIP = "hideClip"
        const val EXTRA_PRODUCT_DETAIL = "showProductDetailFirst"
    }

    /**
     * entity list에서 설명중(EXPLAINING)이거나 재생중인 상품을 찾고, 없으면 첫번째 상품을 반환한다.
     */
    fun findDefaultProduct(): Product? {
        val entityList = entityList ?: return null

        if (entityList.isEmpty()) {
            return null
        }

        // Picks the first product in list order that is explaining or playing video, otherwise the
        // first product. The empty check above stops first() from throwing, so a non-empty list
        // always yields a product.
        return entityList.firstOrNull { it.explainStatus == "EXPLAINING" || it.isVideoPlayingItem() } ?: entityList.first()
    }

    /**
     * 특정 상품 vendorItemId를 이용하여 product를 찾는다.
     */
    fun findProductByVid(vendorItemId: Long, matchVendorItemIds: Boolean = false): Product? {
        val entityList = entityList ?: return null

        if (entityList.isEmpty()) {
            return null
        }

        val product = if (matchVendorItemIds) {
            // A null vendorItemIds list counts as no match, so that product can only match on
            // vendorItemId.
            entityList.firstOrNull { (vendorItemId == it.vendorItemId) || (it.vendorItemIds?.contains(vendorItemId) == true) }
        } else {
            entityList.firstOrNull { vendorItemId == it.vendorItemId }
        }

        return product
    }

    /**
     * 특정 상품 vendorItemId를 이용하여 product index를 찾는다.
     */
    fun findProductIndexByVid(vendorItemId: Long): Int? {
        val entityList = entityList ?: return null

        if (entityList.isEmpty()) {
            return null
        }

        // Null means the list is missing or empty, but a list with no match gives -1, so callers
        // must check both.
        return entityList.indexOfFirst { vendorItemId == it.vendorItemId }
    }
}
