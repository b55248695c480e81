/*
 * A cart carousel section whose items come from a DealListVO: setData adds its entities to a
 * private list, which backs both the entity list and the item count.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class CartFreeFruitRecoPagerSection : CartSection(), CarouselSection {

    companion object {
        private val CAROUSEL_TYPE = CartSection.SectionType.CART_FREE_FRUIT_RECO_SECTION.toString()

        /**
         * One header instance is shared by every section of this type and holds only a white
         * divider row of height 1.
         */
        private val trickySectionHeaderToSolveStickyHeaderIssue = SectionHeaderV2().apply {
            contents = listOf(
                CartDividerRow().apply {
                    backgroundColor = "#ffffff"
                    height = 1
                }
            )
        }
    }

    private val items = ArrayList<CommonListEntity>()

    override var requestUrl: String? = null

    override var isImpressionLogSent = false

    override fun getCarouselType() = CAROUSEL_TYPE

    override fun getCommonViewType() = CommonViewType.CART_FREE_FRUIT_RECO_PAGER

    override fun getEntityList() = items

    override fun getNumberOfItems() = items.size

    override fun getSectionHeaderV2() = trickySectionHeaderToSolveStickyHeaderIssue

    override fun setData(vo: DealListVO?) {
        // requestUrl is cleared on every call.
        requestUrl = null
        // Appends rather than replaces, so earlier entities stay; a null vo or entity list adds
        // nothing.
        vo?.entityList?.let(items::addAll)
    }

}
