/*
 * Tracks wished products in memory as keys built from productId, itemId and vendorItemId. Keys
 * come from search-response entries and explicit status changes. A single pending clicked key is
 * kept as well, and spendClickedWishItem consumes it once.
 */
package com.telvilia.mobile.commonui.module

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.util.CollectionUtil

class WishDataStoreImpl : WishDataStore {
    private val savedWishKeys = hashSetOf<String>()
    /**
     * buildKey always yields at least two '|' characters, so an empty value here never matches any
     * item and means no pending click.
     */
    private var clickedWishKey: String = ""

    private fun buildKey(productId: String, itemId: String, vendorItemId: String): String {
        // For example, ("1", "2", "3") gives "1|2|3".
        return "$productId|$itemId|$vendorItemId"
    }

    override fun isSavedWishData(productId: String, itemId: String, vendorItemId: String): Boolean {
        return savedWishKeys.contains(buildKey(productId, itemId, vendorItemId))
    }

    override fun putSRPResponse(entryList: List<CommonListEntity?>) {
        if (CollectionUtil.isNotEmpty(entryList)) {
            entryList.forEach {
                // Null entries and other entity types fail this check and are skipped.
                if (it is ProductVitaminEntity) {
                    val displayItem = DisplayItemData(it.getDisplayItem())
                    // A false status removes the key, and a missing status leaves the set
                    // unchanged.
                    displayItem.wish?.status?.let { isWish -> setWishStatusChange(displayItem.id, displayItem.itemId, displayItem.vendorItemId, isWish) }
                }
            }
        }
    }

    override fun saveClickedWishItem(productId: String, itemId: String, vendorItemId: String) {
        // This overwrites any earlier unspent click, so only the latest clicked item is held.
        clickedWishKey = buildKey(productId, itemId, vendorItemId)
    }

    override fun setWishStatusChange(productId: String, itemId: String, vendorItemId: String, isWish: Boolean) {
        val key = buildKey(productId, itemId, vendorItemId)
        if (isWish) {
            savedWishKeys.add(key)
        } else if (savedWishKeys.contains(key)) {
            savedWishKeys.remove(key)
        }
    }

    override fun spendClickedWishItem(productId: String, itemId: String, vendorItemId: String): Boolean {
        // After saveClickedWishItem("p","i","v"), the first call with the same ids returns true
        // and clears the pending click, and a second call returns false.
        return if (clickedWishKey == buildKey(productId, itemId, vendorItemId)) {
            clickedWishKey = ""
            true
        } else {
            false
        }
    }
}
