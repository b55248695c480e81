/*
 * A group in the interstitial list that implements GroupBase by returning its constructor values:
 * entities, header and logging. Its view type comes from viewType alone, or from viewType joined
 * with dataType when the group is a horizontal list. It never has a footer or style, and
 * widgetType and couponTip are held here but not used by any of its overrides.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.CouponTipVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class CartInterstitialGroupEntity(val viewType: String?,
                                  val dataType: String?,
                                  val widgetType: String?,
                                  val header: HeaderVO?,
                                  val productEntities: List<CommonListEntity>?,
                                  val logging: LoggingVO?,
                                  val couponTip: CouponTipVO?
) : InterstitialEntityType(), GroupBase {

    /**
     * Only horizontal lists are told apart by data type. For example, if viewType matches
     * LIST_HORIZONTAL's value and dataType is "D", the lookup key is that value followed by "_D".
     * A null dataType adds the text "null" to the key.
     */
    override fun getCommonViewType(): CommonViewType =
        if (CommonViewType.LIST_HORIZONTAL.value() == viewType) {
            CommonViewType.findCommonViewType("${viewType}_${dataType}")
        } else {
            CommonViewType.findCommonViewType(viewType)
        }

    override fun getEntityList(): List<CommonListEntity>? = productEntities

    override fun getGroupHeader(): HeaderVO? = header

    /**
     * The Nothing? return type means this can only ever return null.
     */
    override fun getGroupFooter(): Nothing? = null

    override fun getLoggingVO(): LoggingVO? = logging

    /**
     * Like the footer, the group style is always null.
     */
    override fun getGroupStyle(): Nothing? = null
}
