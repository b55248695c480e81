/*
 * Describes an empty-cart section with an optional rich-text title and subtitle and a text button,
 * but no icon. It reports exactly one item and a fixed view type of its own.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class CartEmptyLoginTextSection(
    val title: List<RichTextItemVO<*>>? = null,
    val subTitle: List<RichTextItemVO<*>>? = null,
    val button: TextButtonVO? = null
) : CartSection() {

    override val numberOfItems: Int
        get() = 1

    override val commonViewType: CommonViewType
        get() {
            return CommonViewType.CART_EMPTY_LOGIN_TEXT_SECTION
        }

}
