/*
 * Holds the data for the cart intended-to-buy widget and exposes it as a CommonListEntity, mapping
 * a missing view type to NONE. Its item list, counts and total-count format feed a lazily built
 * IntendedToBuyItemsEntityState, whose items-per-row value is picked from the view type.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.cart.dto.intendedtobuy.IntendedToBuyItemsEntityState
import com.telvilia.mobile.domain.cart.dto.intendedtobuy.IntendedToBuyItemsEntityStateImpl

data class CartIntendedToBuyWidgetEntity(
    val viewType: CommonViewType? = null,

    val header: HeaderVO? = null,

    val itemList: List<IntendedToBuyItemVO>? = null,

    val itemExposeCount: Int = -1,

    val totalCount: Int = -1,
    val totalCountFormat: RdsTextViewVO? = null,
    val totalCountEndIcon: ImageVO? = null,
    val totalCountAction: ActionVO<*>? = null,
    val totalCountLogging: LoggingVO? = null,
    val logging: LoggingVO? = null
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType {
        // A null viewType falls back to NONE, so callers never get null here.
        return viewType ?: CommonViewType.NONE
    }

    /**
     * Built once, on first access; declared in the body, it is left out of equals, hashCode and
     * toString, and each copy builds its own.
     */
    val entityState: IntendedToBuyItemsEntityState by lazy {
        IntendedToBuyItemsEntityStateImpl(
            itemList,
            itemExposeCount,
            totalCount,
            totalCountFormat,
            null,
            // items per row: 1 for the horizontal widget, 3 for the vertical one
            when (viewType) {
                CommonViewType.CART_INTENDED_TO_BUY_HORIZONTAL_WIDGET -> 1
                CommonViewType.CART_INTENDED_TO_BUY_VERTICAL_WIDGET -> 3
                else -> -1
            }
        )
    }

    override fun getLoggingVO(): LoggingVO? {
        return null
    }
}
