/*
 * Describes an empty-cart section with an optional rich-text title and subtitle, an icon and a
 * text button, all defaulting to null. It always reports one item and its own fixed view type.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

class CartEmptyLoginImageSection(
    val title: List<RichTextItemVO<*>>? = null,
    val subTitle: List<RichTextItemVO<*>>? = null,
    val icon: ImageVO? = null,
    val button: TextButtonVO? = null
) : CartSection() {

    override val numberOfItems: Int
        get() = 1

    override val commonViewType: CommonViewType
        get() {
            return CommonViewType.CART_EMPTY_LOGIN_IMAGE_SECTION
        }

}
