/*
 * Tab list entity that holds source-type tab data and style, reports a fixed view type and no
 * logging data, and hands its sticky behaviour to a delegate object.
 */
package com.telvilia.mobile.domain.plp.common.dto

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * selectedSourceType is a constructor var, so changing it also changes equals and hashCode
 * results. Each instance gets its own CommonListEntityStickyableDelegate.
 */
data class CategoryBestRankingTabEntity(
    val sourceTypeTab: TextTabVO? = null,

    /**
     * 선택된 source type을 나타내며, 계속해서 값이 변하는 **상태 값**을 의미한다.
     */
    var selectedSourceType: String? = null,
    val sourceTypeInfo: List<CategorySourceTypeInfo>? = null,

    val style: StyleVO? = null,
    val behavior: BsrBehavior? = null
) : CommonListEntity, CommonListEntityStickyable by CommonListEntityStickyableDelegate() {

    /**
     * Only one behaviour is defined, and behavior stays null unless it is set.
     */
    enum class BsrBehavior {
        SCROLL_ANCHORING
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.CATEGORY_BEST_SELLER_TAB
    }

    /**
     * Returns null in every case, so this entity supplies no logging data.
     */
    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
