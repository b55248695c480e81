/*
 * Describes one product in an interstitial, with its resource, product flags, display map and
 * parent group.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class CartInterstitialProductEntity(
    val resource: ResourceVO?,
    val product: CartInterstitialProductVO?,
    var displayItem: HashMap<String, Any>?,
    var viewType: String?,
    var createTime: Long = 0,
    var parent: CartInterstitialGroupEntity?
) : InterstitialEntityType() {

    override fun getCommonViewType(): CommonViewType {
        var viewType = CommonViewType.findCommonViewType(this.viewType)

        // Falls back when this.viewType maps to NONE: with no resource the result is LIST_DEFAULT,
        // otherwise whatever the resource's viewType maps to, which may itself be NONE.
        if (viewType == CommonViewType.NONE) {
            viewType = if (resource == null) {
                CommonViewType.LIST_DEFAULT
            } else {
                CommonViewType.findCommonViewType(resource.viewType)
            }
        }

        return viewType
    }

    override fun getLoggingVO(): LoggingVO? {
        return resource?.logging
    }
}
