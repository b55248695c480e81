/*
 * Describes an empty-cart section with an optional rich-text title and subtitle, an icon and a
 * container button rather than a text button. It reports one item and a fixed view type of its
 * own.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO

class CartEmptyLogoutImageSection(
    val title: List<RichTextItemVO<*>>? = null,
    val subTitle: List<RichTextItemVO<*>>? = null,
    val icon: ImageVO? = null,
    val button: ContainerButtonVO? = null
) : CartSection() {

    override val numberOfItems: Int
        get() = 1

    override val commonViewType: CommonViewType
        get() {
            return CommonViewType.CART_EMPTY_LOGOUT_IMAGE_SECTION
        }

}
