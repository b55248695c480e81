/*
 * Keeps the state of the wish list screen, with one ProductTabWishModel per tab held in tabModels
 * under its tab id. selectTab copies a tab's title, count, header, banner, paging and button data
 * into the top-level fields and records currentTabId. removeItem depends on that id when it strips
 * checkbox widgets. Tabs must be in tabModels before selectTab or removeItem can see them.
 * removeItem replaces each tab's items with a filtered list and changes grid-2 widgets in place,
 * so tab lists that share widget objects see the maxHeight change.
 */
package com.telvilia.mobile.domain.wish.model

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.dto.BottomButtonListVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.HeaderViewVO
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.dto.product.DealListExtraVO
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getComponentClientData
import com.telvilia.mobile.common.dto.uwidget.getLongMetadata
import com.telvilia.mobile.common.dto.uwidget.isGrid2Template
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarVO
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO

class ProductWishListModel {
    var title: String? = null
    val items: MutableList<CommonListEntity> = mutableListOf()
    var totalCount: Int = 0
    var headerView: HeaderViewVO? = null
    var message: String? = null
    var discountBannerInfo: WishDiscountBannerInfoVO? = null
    var dealListExtra: DealListExtraVO? = null
    var sourceType: ProductWishListSourceType? = null

    var hasMore: Boolean = false
    var refreshing: Boolean = false
    var lastSeenId: Long? = null
    var searchKeyword: String = ""
    private var autoRefresh: Boolean = true

    /**
     * Only this class can assign a new set, but callers can still change the contents;
     * LinkedHashSet keeps keys in insertion order.
     */
    var selectedKeys: LinkedHashSet<String> = LinkedHashSet()
        private set
    var scrollPosition = 0

    var similarInfo: WishSimilarVO? = null

    // 하단 버튼
    var bottomButtonList: BottomButtonListVO? = null

    // 어필리에이트 마케팅
    var affiliateMarketing: AffiliateMarketingVO? = null

    // 탭 구조
    var fillTab: FillTabVO? = null

    /**
     * Empties only the map; currentTabId and any fields already copied by selectTab keep their
     * values.
     */
    fun clearTabModels() { tabModels.clear() }

    /**
     * Outside code can add or remove entries but cannot replace the map itself.
     */
    var tabModels: MutableMap<String, ProductTabWishModel> = mutableMapOf()
        private set
    /**
     * Compared with each tab's tabId in removeItem to find the current tab.
     */
    var currentTabId: String = "ALL"

    /**
     * An unknown tabId sets every copied field to null, 0 or false, yet currentTabId still
     * changes. The top-level items list is never touched here.
     */
    fun selectTab(tabId: String) {
        val tm = tabModels[tabId]
        title = tm?.title
        totalCount = tm?.totalCount ?: 0
        dealListExtra = tm?.dealListExtra
        headerView = tm?.headerView
        message = tm?.message
        discountBannerInfo = tm?.discountBannerInfo
        sourceType = tm?.sourceType
        hasMore = tm?.hasMore ?: false
        bottomButtonList = tm?.bottomButtonList
        currentTabId = tabId
    }

    /**
     * [tabModels] 내 동일 위시 항목(WishEntityBase / ProductEntity / UWidget)을 제거하고,
     * [hasWishCheckbox]가 true이면 현재 탭에서 WISH_CHECKBOX 위젯도 제거한다.
     */
    fun removeItem(removedItem: WishUnitVO, hasWishCheckbox: Boolean) {
        // Every tab is scanned, so the item leaves each tab it appears in; tabs whose items are
        // null are skipped.
        tabModels.forEach { (_, tabModel) ->
            tabModel.items?.let { items ->
                val newCommonListEntities: MutableList<CommonListEntity> = ArrayList()
                // Index in the original list of the first matching grid-2 widget; -1 means no
                // grid-2 widget was removed.
                var firstIndexToRemove = -1

                items.forEachIndexed { index, entity ->
                    val isSameItem = matchesWishUnit(entity, removedItem)

                    if (isSameItem) {
                        if (firstIndexToRemove == -1 && entity is UWidgetEntity && entity.isGrid2Template) {
                            firstIndexToRemove = index
                        }
                    } else {
                        newCommonListEntities.add(entity)
                    }
                }

                // Runs before the checkbox filter, so the index still lines up with the order used
                // for the two-column rows.
                clearWidgetMaxHeight(newCommonListEntities, firstIndexToRemove)

                // 현재 탭에서는 WISH_CHECKBOX 위젯 제거
                if (hasWishCheckbox && tabModel.tabId == currentTabId) {
                    val filtered = newCommonListEntities.filterNot {
                        it is UWidgetEntity && it.widget?.currentTemplate == "WISH_CHECKBOX"
                    }
                    tabModel.items = filtered
                } else {
                    tabModel.items = newCommonListEntities
                }
            }
        }
    }

    /**
     * ProductEntity ids are compared with packageId and ProductVitaminEntity ids with productId.
     * Ids that cannot be parsed as Long become null.
     */
    private fun matchesWishUnit(entity: CommonListEntity, removedItem: WishUnitVO): Boolean =
        when (entity) {
            is WishEntityBaseEntity -> entity.isSameItem(removedItem)
            is ProductEntity -> entity.product?.id?.toLongOrNull() == removedItem.packageId
            is ProductVitaminEntity -> entity.product?.id?.toLongOrNull() == removedItem.productId
            is UWidgetEntity -> matchesWidget(entity, removedItem)
            else -> false
        }

    /**
     * A match on either productId or packageId is enough; -1 is the fallback when that metadata is
     * absent.
     */
    private fun matchesWidget(entity: UWidgetEntity, removedItem: WishUnitVO): Boolean {
        return entity.getLongMetadata("productId", -1L) == removedItem.productId ||
                entity.getLongMetadata("packageId", -1L) == removedItem.packageId
    }

    private fun clearWidgetMaxHeight(newCommonListEntities: MutableList<CommonListEntity>, firstIndexToRemove: Int) {
        if (firstIndexToRemove < 0) return
        // Rounds an odd index down to the start of its two-column row. Example: 5 gives 4 and 4
        // stays 4. Items after a removed cell shift into new rows, so every later row is reset.
        val startIndex = if (firstIndexToRemove == 0 || firstIndexToRemove % 2 == 0) {
            firstIndexToRemove
        } else {
            firstIndexToRemove - 1
        }
        for (index in startIndex until newCommonListEntities.size) {
            val entity = newCommonListEntities[index]
            if (entity is UWidgetEntity && entity.isGrid2Template) {
                // Drops the stored maxHeight from each grid-2 widget's content_container client
                // data from the row start to the end of the list.
                entity.getComponentClientData("content_container")?.remove("maxHeight")
            }
        }
    }
}
