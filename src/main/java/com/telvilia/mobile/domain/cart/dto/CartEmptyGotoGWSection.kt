/*
 * Describes an empty-cart section holding one optional container button; it reports a single item
 * and a fixed view type for the section.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class CartEmptyGotoGWSection(
    val button: ContainerButtonVO? = null
) : CartSection() {

    override val numberOfItems: Int
        get() = 1

    override val commonViewType: CommonViewType
        get() {
            return CommonViewType.CART_EMPTY_GOTO_GW_SECTION
        }

}
