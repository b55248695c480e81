/*
 * Bottom button data with type, title, source type, logging and three ids typed Number, unlike the
 * String ids in the other classes here.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomButton(
    val buttonType: String? = null,
    val itemId: Number? = null,
    val productId: Number? = null,
    val vendorItemId: Number? = null,
    val sourceType: String? = null,
    val title: String? = null,
    val logging: LoggingVO? = null
) : VO
