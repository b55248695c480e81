/*
 * Describes an empty-cart section with an optional rich-text title and subtitle and a container
 * button, without an icon. It reports one item and its own fixed view type.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class CartEmptyLogoutTextSection(
    val title: List<RichTextItemVO<*>>? = null,
    val subTitle: List<RichTextItemVO<*>>? = null,
    val button: ContainerButtonVO? = null
) : CartSection() {

    override val numberOfItems: Int
        get() = 1

    override val commonViewType: CommonViewType
        get() {
            return CommonViewType.CART_EMPTY_LOGOUT_TEXT_SECTION
        }

}
