/*
 * Bundles a coupon title's rich text, background colour string and icon; each field is optional
 * and defaults to null.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class NudgingCouponTitle(
        val text: List<RichTextItemVO<*>>? = null,
        val backgroundColor: String? = null,
        val icon: ImageVO? = null
) : VO
