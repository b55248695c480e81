/*
 * Cart section for a dynamic carousel. Entities from each deal list are appended to entityList,
 * which sets the item count and is looked up by position for dynamic list keys. A flag records
 * whether the impression log was sent.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DynamicCommonListEntity
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class RDSCarouselSection : CartSection(), CarouselSection, DynamicCommonListSection {
    override val carouselType: String
        get() = groupId ?: "RDS_DYNAMIC_CAROUSEL"

    override fun getCommonViewType(): CommonViewType = CommonViewType.RDS_DYNAMIC_CAROUSEL

    override val entityList: MutableList<CommonListEntity> = mutableListOf()
    override fun getNumberOfItems(): Int = entityList.size

    override fun hasHeader(): Boolean = false

    override fun setData(dealListVO: DealListVO) {
        // Appends rather than replaces, so repeated calls accumulate entities; a null list adds
        // nothing.
        dealListVO.entityList?.let { entityList.addAll(it) }
    }

    /**
     * Starts false and changes only through setImpressionLogSent.
     */
    private var impressionLogSent: Boolean = false
    override fun isImpressionLogSent(): Boolean = impressionLogSent

    override fun setImpressionLogSent(impressionLogSent: Boolean) {
        this.impressionLogSent = impressionLogSent
    }

    override fun getDynamicCommonListKey(position: Int): DynamicCommonListKey? {
        // Gives null for an out-of-range position or a non-dynamic entity, e.g. position 5 with
        // three entities.
        return (entityList.getOrNull(position) as? DynamicCommonListEntity)?.dynamicCommonListKey
    }

    override var requestUrl: String? = null
}
