/*
 * Groups a styled title, a popup icon and business alert popup data; each is optional and null by
 * default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class TariffQuotaTaxInfo(
    val title: List<TextAttributeVO>? = null,
    val popupIcon: ImageVO? = null,
    val businessAlert: PopupDataVO? = null
) : VO
