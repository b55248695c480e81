/*
 * Abstract cart section backed by a CommonListEntity list. Its item count is the list size, it
 * always uses the dynamic template view type, and subclasses supply the section type.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

abstract class DcoTemplateSection : CartSection() {
    var requestUrl: String? = null
    var entityList: List<CommonListEntity> = ArrayList()

    override fun getNumberOfItems(): Int {
        return entityList.size
    }

    abstract fun getSectionType(): CartSection.SectionType
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.DYNAMIC_TEMPLATE
    }

    /**
     * A null VO or a null entity list keeps the previous entities.
     */
    fun setData(vo: DealListVO?) {
        vo?.entityList?.let { entityList = it }
    }

    /**
     * Null when the list is empty.
     */
    override fun getCommonListEntity(): CommonListEntity? {
        return entityList.firstOrNull()
    }
}
