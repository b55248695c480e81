/*
 * Keeps the wish list shown in the cart in memory: paging cursors, counts, page-level display
 * objects, one flat item list and a separate item list per tab. removeItem finds the entry
 * matching a removed wish across four entity kinds and takes the first match out of the flat list.
 * It also lowers the wish count, which is pushed to CartModel as well, and deletes every match
 * from each tab list. When the removed entry was a two-column grid widget, it clears the stored
 * max height on grid items from that row onward. reset clears page content but leaves
 * nextPageReqPosition, wishListCount and showSimilarWidget unchanged.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityExtension
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.domain.cart.presentation.model.CartModel
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import kotlin.math.max

class CartWishListLocalRepositoryImpl : CartWishListLocalRepository {
    override var nextPageKey: String? = null
    override var nextPageReqPosition: Int = 0
    override var totalCount = 0
    override var wishListCount: Int = 0
    override var emptyPage: EmptyPageVO? = null
    override var logging: LoggingVO? = null
    override var fillTab: FillTabVO? = null
    override var lastItemId: Long? = null
    override var tabItemMap = mutableMapOf<String, MutableList<CommonListEntity>>()
    override var itemList = mutableListOf<CommonListEntity>()
    override var showSimilarWidget = false
    override var wishDiscountBannerInfo: WishDiscountBannerInfoVO? = null

    override fun updateTotalCount(totalCount: Int) {
        // Negative input is clamped, so -3 is stored as 0.
        this.totalCount = max(0, totalCount)
    }

    override fun updateWishCount(count: Int) {
        // Unlike totalCount, the count is not clamped; it goes to CartModel first and is then kept
        // locally for later decrements.
        CartModel.setCount(count)
        wishListCount = count
    }

    override fun reset() {
        itemList.clear()
        tabItemMap.clear()
        nextPageKey = null
        wishDiscountBannerInfo = null
        totalCount = 0
        emptyPage = null
        logging = null
        fillTab = null
        lastItemId = null
    }

    override fun removeItem(removedItem: WishUnitVO): Boolean {
        val size = itemList.size
        var isRemoved = false
        var gridStartIndex = -1
        // Only the first match in the flat list is removed; the break matters because removeAt
        // shifts later indices while size was read before the loop.
        for (i in 0 until size) {
            val item = itemList[i]
            if (matchesWishItem(item, removedItem)) {
                // The grid position is taken before removeAt, while the item is still at index i.
                if (item is UWidgetEntity && UWidgetEntityExtension.isGrid2Template(item)) {
                    gridStartIndex = i
                }
                itemList.removeAt(i)
                // The count drops by one per call, however many tab lists also held the item.
                updateWishCount(wishListCount - 1)
                isRemoved = true
                break
            }
        }
        // Tab lists drop every matching entry, and these removals do not affect the returned flag.
        for (itemList in tabItemMap.values) {
            itemList.removeAll { matchesWishItem(it, removedItem) }
        }
        // This runs after the removal, so the items that followed the removed one have already
        // moved up one place.
        if (gridStartIndex >= 0) {
            removeMaxHeightFromIndex(gridStartIndex)
        }
        return isRemoved
    }

    /**
     * ProductEntity ids are compared with packageId, but ProductVitaminEntity ids with productId;
     * an id that does not parse as a Long becomes null.
     */
    private fun matchesWishItem(item: CommonListEntity, removedItem: WishUnitVO): Boolean {
        return when (item) {
            is WishEntityBaseEntity -> {
                item.isSameItem(removedItem)
            }
            is ProductEntity -> item.product?.id?.toLongOrNull() == removedItem.packageId
            is ProductVitaminEntity -> item.product?.id?.toLongOrNull() == removedItem.productId
            is UWidgetEntity -> matchesWidgetItem(item, removedItem)
            else -> false
        }
    }

    private fun matchesWidgetItem(item: UWidgetEntity, removedItem: WishUnitVO): Boolean {
        // Missing metadata falls back to -1, and the widget matches when either id agrees.
        val productId = UWidgetEntityExtension.getLongMetadata(item, "productId", -1L)
        val packageId = UWidgetEntityExtension.getLongMetadata(item, "packageId", -1L)
        return productId == removedItem.productId || packageId == removedItem.packageId
    }

    // Starts at the first column of the grid row and drops the fixed max height of each following grid item's content container.
    private fun removeMaxHeightFromIndex(startIndex: Int) {
        // Index 5 rounds down to 4 and index 6 stays at 6, so rows pair positions (0,1), (2,3) and
        // so on across the whole flat list.
        val evenIndex = if (startIndex == 0 || startIndex % 2 == 0) { startIndex } else startIndex - 1
        for (i in evenIndex until itemList.size) {
            val item = itemList[i]
            if (item is UWidgetEntity && UWidgetEntityExtension.isGrid2Template(item)) {
                val clientData = UWidgetEntityExtension.getComponentClientData(item, "content_container")
                // A grid item without that container data is skipped.
                clientData?.remove("maxHeight")
            }
        }
    }
}
