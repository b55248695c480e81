/*
 * Adapts two constructor lambdas to OptionTableAddToCartProxy. addToCart and replaceCart forward
 * their arguments unchanged to the matching lambda, so the cart behavior is defined by whoever
 * builds this object.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO
import com.telvilia.mobile.common.dto.OptionTableAddToCartInfoVO
import com.telvilia.mobile.common.dto.OptionTableEntity

class OptionTableAddToCartProxyImpl(
    private val addToCartFromOptionTable: (OptionTableAddToCartInfoVO, OptionTableEntity) -> Unit,
    private val replaceCartFromOptionTable: (OptionTableReplaceCartVO) -> Unit,
) : OptionTableAddToCartProxy {

    override fun addToCart(addToCartInfo: OptionTableAddToCartInfoVO, entity: OptionTableEntity) {
        addToCartFromOptionTable(addToCartInfo, entity)
    }

    override fun replaceCart(replaceCartVo: OptionTableReplaceCartVO) {
        replaceCartFromOptionTable(replaceCartVo)
    }

}
