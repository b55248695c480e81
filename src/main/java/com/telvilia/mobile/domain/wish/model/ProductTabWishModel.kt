/*
 * Holds one tab's slice of the wish list: its title, count, items, header, banner, paging flag,
 * empty page and bottom buttons. Callers fill these public fields, and the list model copies most
 * of them into its own top-level fields when this tab is selected.
 */
package com.telvilia.mobile.domain.wish.model

import com.telvilia.mobile.common.dto.BottomButtonListVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.HeaderViewVO
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.dto.product.DealListExtraVO
import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity

class ProductTabWishModel {
    var tabId: String? = null
    var title: String? = null
    var totalCount: Int = 0
    var items: List<CommonListEntity>? = null
    var headerView: HeaderViewVO? = null
    var message: String? = null
    var discountBannerInfo: WishDiscountBannerInfoVO? = null
    var dealListExtra: DealListExtraVO? = null
    var sourceType: ProductWishListSourceType? = null
    var hasMore: Boolean = false
    var emptyPage: EmptyPageVO? = null
    var bottomButtonList: BottomButtonListVO? = null
    private val pendingItems: MutableList<CommonListEntity> = mutableListOf()
    private var selectedKeys: LinkedHashSet<String> = LinkedHashSet()

    /**
     * Yields true when items is null, because the null-safe chain ends in null and null != false
     * holds. It also yields true when nothing is left after dropping WISH_MESSAGEBOX and
     * WISH_CHECKBOX widgets. Example: [message box widget, checkbox widget] filters to [], so the
     * result is true.
     */
    fun hasNoVisibleItems(): Boolean = items?.filterNot {
        it is UWidgetEntity &&
                (it.widget?.currentTemplate == "WISH_MESSAGEBOX" ||
                        it.widget?.currentTemplate == "WISH_CHECKBOX")
    }?.isEmpty() != false
}
