/*
 * Holds the popup's coupon and coupon description as rich-text items plus logging data, with every
 * field defaulting to null.
 */
package com.telvilia.mobile.auth.otppopup.data

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class OTPPopupVO(
    val coupon: List<RichTextItemVO<*>>? = null,
    val couponDescription: List<RichTextItemVO<*>>? = null,
    val logging: LoggingVO? = null
): VO
