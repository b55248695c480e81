/*
 * A list row holding text attributes, drawn with the CART_LIMIT_TEXT view type and optionally as a
 * bullet line; it supplies no logging data.
 */
package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class TextItem : CommonListEntity {
    var content: List<TextAttributeVO>? = null
    var isBulletText = false

    var cachedString: CharSequence? = null

    override fun getLoggingVO(): LoggingVO? = null
    override fun getCommonViewType(): CommonViewType = CommonViewType.CART_LIMIT_TEXT
}
