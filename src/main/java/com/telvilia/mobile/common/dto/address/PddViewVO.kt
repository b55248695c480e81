/*
 * Holds display data for a PDD view: styled message text, a background color string, an icon and a
 * store id, all of them nullable.
 */
package com.telvilia.mobile.common.dto.address

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class PddViewVO (
        val message: List<TextAttributeVO>?,
        val backgroundColor: String?,
        val icon: ImageVO?,
        val storeId: String?
) : VO
