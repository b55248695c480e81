/*
 * Holds an item's display data (image, badge and rich-text title) and two numeric ids.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductItemInfo(
    val image : ImageVO? = null,
    val badge : ImageVO? = null,
    val title : List<RichTextItemVO<*>>? = null,
    val cartItemId: Long? = 0L,
    val vendorItemId: Long? = 0L,
) : VO
