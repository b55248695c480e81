/*
 * Describes a disclaimer box with a background color string, a text-attribute title, a title end
 * icon and bullet texts, all defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class DisclaimerBoxVO(
    val backgroundColor: String? = null,
    val title: List<TextAttributeVO>? = null,
    val titleEndIcon: ImageVO? = null,
    val bulletListText: List<BulletListTextVO>? = null
) : VO
